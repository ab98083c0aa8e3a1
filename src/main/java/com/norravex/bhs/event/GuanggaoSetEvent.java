/*
 * Event carrying one open flag, fixed by the constructor.
 */
package com.norravex.bhs.event;

public class GuanggaoSetEvent {
    private boolean open;

    public GuanggaoSetEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
