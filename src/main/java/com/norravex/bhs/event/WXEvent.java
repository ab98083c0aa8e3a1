/*
 * Event carrying one code string, fixed by the constructor.
 */
package com.norravex.bhs.event;

public class WXEvent {
    private String code;

    public WXEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
