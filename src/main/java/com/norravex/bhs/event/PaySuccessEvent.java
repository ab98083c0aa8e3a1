/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

/**
 * 支付成功
 */
public class PaySuccessEvent {
    public PaySuccessEvent() {
    }
}
