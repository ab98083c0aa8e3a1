/*
 * Plain reply holder with a status flag and a message beside the string payload; status reads
 * false and the strings null when the reply omits them.
 */
package com.norravex.bhs.beans;

/**
 * Reply to adding a car; data holds the new car's id.
 */
public class AddCarDB {
    private boolean status;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
