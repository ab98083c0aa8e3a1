/*
 * Pairs an order id string with an int mode; both are stored and returned as given, and mode
 * defaults to 0.
 */
package com.norravex.bhs.beans;

public class PayInfo {
    private String orderId;
    private int mode;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
