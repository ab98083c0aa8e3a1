/*
 * Extends User with a distance and a formatted update time, both kept as plain text rather than
 * numbers or dates; accessors only.
 */
package com.norravex.bhs.model;

public class NearbyUser extends User {
    private String distance;

    private String updateTimeFormat;


    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getUpdateTimeFormat() {
        return updateTimeFormat;
    }

    public void setUpdateTimeFormat(String updateTimeFormat) {
        this.updateTimeFormat = updateTimeFormat;
    }
}
