/*
 * Wraps a boolean status, a message and a list of StatusData entries.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class SetStatusDB {
    private boolean status;
    private String message;
    /**
     * Null until setData runs, and setData keeps the caller's list itself rather than a copy.
     */
    private List<StatusData> data;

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

    public List<StatusData> getData() {
        return data;
    }

    public void setData(List<StatusData> data) {
        this.data = data;
    }
}
