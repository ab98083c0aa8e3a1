/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

/**
 * 删除车辆
 */
public class DeleteCarEvent {



    public DeleteCarEvent() {
    }
}
