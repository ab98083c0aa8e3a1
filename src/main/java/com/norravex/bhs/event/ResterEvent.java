/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

/**
 * 注册成功
 */
public class ResterEvent {
    public ResterEvent() {
    }
}
