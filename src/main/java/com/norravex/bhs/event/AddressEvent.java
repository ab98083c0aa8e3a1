/*
 * Event carrying an address string with its latitude and longitude as doubles; the values are set
 * only by the constructor, since there are no setters.
 */
package com.norravex.bhs.event;

public class AddressEvent {
    private String address;
    private double lat;
    private double lon;

    public AddressEvent(String address, double lat, double lon) {
        this.address = address;
        this.lat = lat;
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
