/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

/**
 * 刷新订单列表
 */
public class RefreshOrderListEvent {
    public RefreshOrderListEvent() {
    }
}
