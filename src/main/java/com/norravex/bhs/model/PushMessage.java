/*
 * Serializable pair of a bizType string and a data string, passed through unchanged; data is kept
 * as raw text for the receiver to interpret.
 */
package com.norravex.bhs.model;

import java.io.Serializable;

public class PushMessage implements Serializable {
    private String bizType;
    private String data;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
