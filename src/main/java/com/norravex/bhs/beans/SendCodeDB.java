/*
 * Holds a boolean status and a message string, the same two fields as ResultBeans and SetDB;
 * status defaults to false and message to null.
 */
package com.norravex.bhs.beans;

public class SendCodeDB {
    private boolean status;
    private String message;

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
}
