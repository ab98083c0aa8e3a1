/*
 * Payload holder for editing a fence. It carries the same name, description, adcode, alarm flags,
 * time range and circle as FenceCreatePushBean, but uses an id instead of vehicleId and fenceType.
 * Each alarm flag can be read through both an is* and a get* accessor, and the two return the same
 * boolean.
 */
package com.norravex.bhs.beans;

public class FenceEditPushBean {
    /**
     * No validation here; a null id is stored as given.
     */
    private String id;
    private String name;
    private String description;
    private String districtAdcode;
    private boolean alarmIn;
    private boolean alarmOut;
    private String timeRange;
    private FenceRadius circle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the same field as getAlarmIn.
     */
    public boolean isAlarmIn() {
        return alarmIn;
    }

    /**
     * Returns the same field as getAlarmOut.
     */
    public boolean isAlarmOut() {
        return alarmOut;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistrictAdcode() {
        return districtAdcode;
    }

    public void setDistrictAdcode(String districtAdcode) {
        this.districtAdcode = districtAdcode;
    }

    public boolean getAlarmIn() {
        return alarmIn;
    }

    public void setAlarmIn(boolean alarmIn) {
        this.alarmIn = alarmIn;
    }

    public boolean getAlarmOut() {
        return alarmOut;
    }

    public void setAlarmOut(boolean alarmOut) {
        this.alarmOut = alarmOut;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public FenceRadius getCircle() {
        return circle;
    }

    public void setCircle(FenceRadius circle) {
        this.circle = circle;
    }

}
