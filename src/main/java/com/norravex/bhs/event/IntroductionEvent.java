/*
 * Carries one name string, fixed at construction, with no setter.
 */
package com.norravex.bhs.event;

public class IntroductionEvent {
    public IntroductionEvent(String name) {
        this.name = name;
    }

    private String name;

    public String getName() {
        return name;
    }
}
