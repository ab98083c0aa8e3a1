/*
 * Carries one boolean in a public field that receivers read or change directly.
 */
package com.norravex.bhs.event;

public class ShimingEvent {
    public boolean isShiming;

    public ShimingEvent(boolean isShiming) {
        this.isShiming = isShiming;
    }
}
