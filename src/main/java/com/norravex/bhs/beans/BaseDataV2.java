/*
 * Generic holder with a status flag, message and payload of type T; status reads false and message
 * and data null when the reply omits them.
 */
package com.norravex.bhs.beans;

/**
 * Reply envelope of the v2 endpoints: status flag, message and payload.
 */
public class BaseDataV2<T> {

    private boolean status;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
