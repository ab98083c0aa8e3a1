/*
 * Carries an int index, fixed when the event is constructed, with no setter.
 */
package com.norravex.bhs.event;

public class ChooseServiceEvent {
    private int index;

    public ChooseServiceEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
