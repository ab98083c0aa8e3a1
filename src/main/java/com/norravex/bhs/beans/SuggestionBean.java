/*
 * Wraps a reply with a boolean status, a message and a list of suggestion entries. Each DataBean
 * holds the user's text, image strings and creation time, plus the reply text, the reply time and
 * the replier's name. All of these are stored and returned as set.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class SuggestionBean {
    private boolean status;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so list entries can be created without a SuggestionBean instance.
     */
    public static class DataBean {
        private String content;
        private List<String> images;
        private long createTime;
        private String replyContent;
        /**
         * A primitive long, so an entry without a reply reads 0 here rather than null; createTime
         * behaves the same way.
         */
        private long replyTime;
        /**
         * replyUser and replyContent stay null until they are set.
         */
        private String replyUser;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public long getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(long replyTime) {
            this.replyTime = replyTime;
        }

        public String getReplyUser() {
            return replyUser;
        }

        public void setReplyUser(String replyUser) {
            this.replyUser = replyUser;
        }
    }
}
