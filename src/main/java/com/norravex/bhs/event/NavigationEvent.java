/*
 * Event holding a tag, a start and an end latitude and longitude, and a location, all as strings
 * set through setters; unset fields stay null.
 */
package com.norravex.bhs.event;

public class NavigationEvent {
    private String tag;
    /**
     * The coordinates are strings, so a receiver must parse them to numbers and handle text that
     * does not parse.
     */
    private String startLat;
    private String startLng;
    private String endLat;
    private String endLng;
    /**
     * location is separate from the coordinate pairs, and nothing here keeps them in step.
     */
    private String location;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
