/*
 * Holds a fence centre and radius as three mutable doubles with plain getters and setters; nothing
 * is validated, so a negative or NaN value is stored as given.
 */
package com.norravex.bhs.beans;

/**
 * Centre and radius (km) of a round electronic fence.
 */
public class FenceRadius {
    private double lat;
    private double lng;
    /**
     * Reads 0.0 until set, which gives a fence of zero size.
     */
    private double radius;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
