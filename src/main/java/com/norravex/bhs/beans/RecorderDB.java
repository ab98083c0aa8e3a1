/*
 * Wraps a reply made of a boolean status, a message and a list of trip records. Each DataBean in
 * the list carries the start and end time and coordinates of one span, its duration, an all-day
 * flag, the mileage, and the average and top speed. Nothing here computes or checks these values:
 * the getters return what the setters stored, and unset fields keep Java defaults (false, null,
 * 0).
 */
package com.norravex.bhs.beans;

import java.util.List;

public class RecorderDB {
    private boolean status;
    private String message;
    /**
     * Null until setData runs, and setData keeps the caller's list itself rather than a copy.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an enclosing RecorderDB.
     */
    public static class DataBean {
        /**
         * Both times are longs; this class does not fix their unit.
         */
        private long startTime;
        private long endTime;
        private double startLat;
        private double startLon;
        private double endLat;
        private double endLon;
        /**
         * Duration is an int, while the two times are longs; it is stored as given and never
         * derived from endTime minus startTime.
         */
        private int duration;
        private boolean isAllDay;
        private double mileage;
        private double speedAvg;
        private double maxSpeed;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public double getStartLat() {
            return startLat;
        }

        public void setStartLat(double startLat) {
            this.startLat = startLat;
        }

        public double getStartLon() {
            return startLon;
        }

        public void setStartLon(double startLon) {
            this.startLon = startLon;
        }

        public double getEndLat() {
            return endLat;
        }

        public void setEndLat(double endLat) {
            this.endLat = endLat;
        }

        public double getEndLon() {
            return endLon;
        }

        public void setEndLon(double endLon) {
            this.endLon = endLon;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * The getter is named isIsAllDay and the setter setIsAllDay because the field name itself
         * begins with "is"; code that maps properties by accessor name sees the property as
         * isAllDay.
         */
        public boolean isIsAllDay() {
            return isAllDay;
        }

        public void setIsAllDay(boolean isAllDay) {
            this.isAllDay = isAllDay;
        }

        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public double getSpeedAvg() {
            return speedAvg;
        }

        public void setSpeedAvg(double speedAvg) {
            this.speedAvg = speedAvg;
        }

        public double getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(double maxSpeed) {
            this.maxSpeed = maxSpeed;
        }
    }
}
