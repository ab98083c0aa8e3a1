package com.norravex.bhs.beans;

/**
 * Message passed to a web page: a type and its payload.
 */
public class ChoiceVehicleBean {
    private String type;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
