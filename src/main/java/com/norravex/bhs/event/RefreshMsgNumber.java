/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

/**
 * 刷新消息数量
 */
public class RefreshMsgNumber {
    public RefreshMsgNumber() {
    }
}
