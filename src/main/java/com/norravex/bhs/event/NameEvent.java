/*
 * Carries one name string, fixed at construction, with no setter.
 */
package com.norravex.bhs.event;

public class NameEvent {
    private String name;

    public NameEvent(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }
}
