/*
 * Builds a request body through setters. Nothing is checked, and unset ints read 0, unset doubles
 * 0.0 and unset strings null. The longitude is named lon here, while FenceRadius uses lng, so the
 * two beans' coordinates do not share property names.
 */
package com.norravex.bhs.beans;

/**
 * Request body of a message the user sends about a car.
 */
public class MessageSelfBean {
    private String vehicleId;
    /**
     * messageType and contentType are separate ints; both read 0 unless set.
     */
    private int messageType;
    private int contentType;
    private String content;
    /**
     * Stored as given, separately from content.
     */
    private String alert;
    private String link;
    private int channel;
    /**
     * Reads 0 when unset; the bean gives it no default.
     */
    private int status;
    /**
     * Unset lat and lon read 0.0, a real coordinate, not "no location".
     */
    private double lat;
    private double lon;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
}
