/*
 * Carries one trip's track as a reply: a status, an optional message and a list of DataBean
 * points. Each point has a position, a time, a speed and an optional StopBean. A point whose stop
 * is non-null marks a place where the car halted.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * Track points of one trip.
 */
public class CarMapListDB {
    private boolean status;
    private String message;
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
     * A WGS-84 track point; time is epoch milliseconds, stop is set where the car stopped.
     */
    public static class DataBean {
        private double lat;
        private double lon;
        /**
         * time is in milliseconds but StopBean.duration is in seconds. For example, a stop with
         * duration 90 spans 90,000 ms of time.
         */
        private long time;
        private double speed;
        /**
         * Null on points where the car did not stop, so read it only after a null check.
         */
        private StopBean stop;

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

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public StopBean getStop() {
            return stop;
        }

        public void setStop(StopBean stop) {
            this.stop = stop;
        }

        /**
         * duration is in seconds.
         */
        public static class StopBean {
            /**
             * An int, so durations are whole seconds; 0 is also what it reads when the reply
             * leaves it unset.
             */
            private int duration;

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
