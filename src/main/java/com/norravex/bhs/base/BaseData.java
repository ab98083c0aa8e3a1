/*
 * Plain generic holder whose payload type T is fixed by each use; the fields have no checks, so
 * success is false and message and data are null when a reply leaves them out.
 */
package com.norravex.bhs.base;

/**
 * Reply envelope of the question/answer endpoints: success flag, message and payload.
 */
public class BaseData<T> {

    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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
