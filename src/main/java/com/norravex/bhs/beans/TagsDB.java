/*
 * Wraps a boolean status, a message and a list of tag strings.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class TagsDB {
    private boolean status;
    private String message;
    /**
     * Null until setData runs; getData returns the stored list itself.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
