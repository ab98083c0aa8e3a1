/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

public class ReplyEvent {
    public ReplyEvent() {
    }
}
