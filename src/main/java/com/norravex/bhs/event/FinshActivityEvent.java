/*
 * Carries one boolean flag, set at construction and read through isFinsh().
 */
package com.norravex.bhs.event;

public class FinshActivityEvent {
    private boolean isFinsh;

    public boolean isFinsh() {
        return isFinsh;
    }

    public FinshActivityEvent(boolean isFinsh){
        this.isFinsh = isFinsh;
    }
}
