/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

/**
 * 提问消息列表刷新
 */
public class RefreshQuestionEvent {
    public RefreshQuestionEvent() {
    }
}
