/*
 * Payload holder for creating a fence: the vehicle, name, description, numeric fence type,
 * district adcode, in/out alarm flags, a time range string and a FenceRadius circle. Fields are
 * set through setters and have no validation or defaults beyond Java's own. FenceEditPushBean
 * carries the same fields except that it has id in place of vehicleId and fenceType.
 */
package com.norravex.bhs.beans;

public class FenceCreatePushBean {
    private String vehicleId;
    private String name;
    private String description;
    /**
     * Any int is accepted; this class does not check the range.
     */
    private int fenceType;
    private String districtAdcode;
    /**
     * alarmIn and alarmOut each have both a get* and an is* accessor, and both return the same
     * field.
     */
    private boolean alarmIn;
    private boolean alarmOut;
    private String timeRange;
    /**
     * Holds the FenceRadius reference that was passed in, without copying it.
     */
    private FenceRadius circle;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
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

    public int getFenceType() {
        return fenceType;
    }

    public void setFenceType(int fenceType) {
        this.fenceType = fenceType;
    }

    public String getDistrictAdcode() {
        return districtAdcode;
    }

    public void setDistrictAdcode(String districtAdcode) {
        this.districtAdcode = districtAdcode;
    }

    /**
     * Returns the same value as isAlarmIn.
     */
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

    /**
     * Duplicate of getAlarmIn; both read the one alarmIn field.
     */
    public boolean isAlarmIn() {
        return alarmIn;
    }

    public boolean isAlarmOut() {
        return alarmOut;
    }
}
