/*
 * Mutable holder of a status flag, a message and an int data value; a data value that was never
 * set reads as 0, the same as a stored 0.
 */
package com.norravex.bhs.beans;

public class UserScoreBeans {
    private boolean status;
    private String message;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
