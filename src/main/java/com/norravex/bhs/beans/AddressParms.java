/*
 * Plain request holder for a place's text, coordinates and numeric type; nothing here checks that
 * type is one of the known values.
 */
package com.norravex.bhs.beans;

/**
 * Request body for saving an often-visited place; type 2 is home, 4 is company.
 */
public class AddressParms {
    private String address;
    /**
     * lat and lon are primitives that default to 0.0 when never set, and 0.0 is a real coordinate
     * rather than an "unset" marker.
     */
    private double lat;
    private double lon;
    private int type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
