/*
 * Carries one number string, set only through the constructor, with no setter.
 */
package com.norravex.bhs.event;

public class CarNumberEvent {
    private String number;

    public String getNumber() {
        return number;
    }

    public CarNumberEvent(String number) {
        this.number = number;
    }
}
