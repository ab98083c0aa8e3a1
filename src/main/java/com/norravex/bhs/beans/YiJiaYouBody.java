/*
 * Mutable request body made of a phone string and boxed Double latitude and longitude, which stay
 * null until set rather than defaulting to 0.
 */
package com.norravex.bhs.beans;

public class YiJiaYouBody {
    private String userPhone;
    /**
     * Boxed, so an absent coordinate is null.
     */
    private Double latitude;
    private Double longitude;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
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
