/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

/**
 * 刷新订单信息
 */
public class RefreshOrderInfoEvent {
    public RefreshOrderInfoEvent() {
    }
}
