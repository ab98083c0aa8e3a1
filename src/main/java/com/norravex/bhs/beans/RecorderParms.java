/*
 * Carries a query for one vehicle: its id and a begin and end time as longs. No check keeps
 * beginTime at or before endTime, and both read 0 when unset.
 */
package com.norravex.bhs.beans;

public class RecorderParms {
    private String vehicleId;
    private long beginTime;
    private long endTime;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
