/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

/**
 * 刷新用户信息
 */
public class FreshUserInfoEvent {
    public FreshUserInfoEvent() {
    }
}
