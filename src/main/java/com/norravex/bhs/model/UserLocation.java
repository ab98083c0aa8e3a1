/*
 * Serializable holder of one place: province, city, district, street address, a place name and a
 * coordinate pair. The coordinate setters take BigDecimal values but store them as Double, so
 * callers read back doubles. Both coordinates read 0.0 until set, and a null passed in is kept as
 * null.
 */
package com.norravex.bhs.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserLocation implements Serializable {
    private String province;
    private String city;
    private String district;
    private String address;
    private String name;
    /**
     * Boxed so that a coordinate can be absent. A fresh object still reports 0.0, not null, until
     * a setter runs.
     */
    private Double lat = 0d;
    private Double lng = 0d;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(BigDecimal lat) {
        // BigDecimal("31.2304") is stored as the double 31.2304, with the usual rounding to the
        // nearest double. A null argument keeps the field null instead of throwing.
        this.lat = lat == null ? null : lat.doubleValue();
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(BigDecimal lng) {
        // Same conversion as setLat, so a null argument leaves the longitude null and any other
        // value is rounded to a double.
        this.lng = lng == null ? null : lng.doubleValue();
    }
}
