/*
 * Reply holder whose link sits one level down in DataBean, so reading it means checking both
 * status and that getData() is not null.
 */
package com.norravex.bhs.beans;

/**
 * Reply carrying the authorized refuel link.
 */
public class AuthorizedLinkBean {
    private boolean status;
    private String message;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested class holds only the link string, which stays null when the reply omits it.
     */
    public static class DataBean {
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
