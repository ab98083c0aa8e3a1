/*
 * Holds a login reply as status, code, message, token and server time in mutable fields with plain
 * accessors.
 */
package com.norravex.bhs.beans;

/**
 * Login reply: data is the token; code 10002 comes with the server time (timestamp, epoch ms).
 */
public class LoginBeans {
    private boolean status;
    /**
     * Reads 0 when unset, which differs from 10002, so timestamp is only meaningful when code
     * matches.
     */
    private int code;
    private String message;
    private String data;
    /**
     * A primitive long that reads 0 when the reply carries no time.
     */
    private long timestamp;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
