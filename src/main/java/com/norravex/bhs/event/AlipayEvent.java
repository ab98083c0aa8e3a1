/*
 * Carries the Alipay payment result status string to whoever receives this event.
 */
package com.norravex.bhs.event;

/**
 * 支付宝支付回调
 */
public class AlipayEvent {
    /**
     * Mutable through the setter below, so a receiver may overwrite it after construction.
     */
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }

    public AlipayEvent(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
