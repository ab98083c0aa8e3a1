/*
 * One geofence row: an id, a name, an alarm-on-exit flag, a time range kept as text, and a circle
 * given as a FenceRadius. Plain getters and setters, with no checks between the fields.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.beans.FenceRadius;

public class FenceListItem {
    private String id;
    private String name;
    /**
     * False until set, so a new row does not request the exit alarm.
     */
    private boolean alarmOut;
    private String timeRange;
    /**
     * The fence's circle; it stays null until setCircle is called, so readers must handle a row
     * without one.
     */
    private FenceRadius circle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAlarmOut() {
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
