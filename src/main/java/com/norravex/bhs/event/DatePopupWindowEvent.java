/*
 * Event carrying one date string, fixed by the constructor.
 */
package com.norravex.bhs.event;

public class DatePopupWindowEvent {
    private String date;

    public DatePopupWindowEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
