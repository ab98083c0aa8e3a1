/*
 * Carries one int sex status code, fixed at construction, with no setter.
 */
package com.norravex.bhs.event;

public class SexEvent {
    private int sexStatus;

    public SexEvent(int sexStatus) {
        this.sexStatus = sexStatus;
    }

    public int getSexStatus() {
        return sexStatus;
    }
}
