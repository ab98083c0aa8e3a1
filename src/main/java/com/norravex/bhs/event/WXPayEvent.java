/*
 * Event carrying a success flag and a status string, both fixed by the constructor and afterwards
 * only read.
 */
package com.norravex.bhs.event;

public class WXPayEvent {
    private boolean success;
    private String status;

    public WXPayEvent(boolean success, String status) {
        this.success = success;
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }
}
