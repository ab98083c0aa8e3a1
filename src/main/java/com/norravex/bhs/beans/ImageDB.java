package com.norravex.bhs.beans;

/**
 * Reply to an upload: the stored file URL.
 */
public class ImageDB {
    private boolean status;
    private String data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
