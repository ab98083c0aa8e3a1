/*
 * Holds a mobile number and a position as boxed Double latitude and longitude.
 */
package com.norravex.bhs.beans;

public class TaoyoubaoBody {
    private String mobile;
    /**
     * A boxed Double rather than a double, so an unset coordinate stays null instead of reading
     * 0.0.
     */
    private Double latitude;
    private Double longitude;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
