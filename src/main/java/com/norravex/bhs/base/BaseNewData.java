/*
 * Generic holder carrying both message and msg, so one class can map replies that use either name.
 * Unset fields keep Java defaults: status false, code 0, and null for message, msg and data.
 */
package com.norravex.bhs.base;

/**
 * Common reply envelope: status flag, code, message (msg on some endpoints) and the payload.
 */
public class BaseNewData<T> {

    private boolean status;
    private int code;
    private String message;
    /**
     * Neither getter falls back to the other, so a reader that wants the text must check both
     * message and msg.
     */
    private String msg;
    private T data;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
