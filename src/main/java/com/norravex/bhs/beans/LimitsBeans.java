/*
 * Holds a reply flag and a list of per-car DataBean entries, all mutable through plain accessors.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * Traffic-restriction settings of the user's cars.
 */
public class LimitsBeans {
    /**
     * False when unset, so an unset reply reads as a failure.
     */
    private boolean status;
    /**
     * Null when unset; check it before iterating.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One car; isLimit tells whether it is restricted today, message says how.
     */
    public static class DataBean {
        private String id;
        private String plateNumber;
        /**
         * A separate flag from isLimit; a car can be enabled and still limited.
         */
        private boolean enabled;
        /**
         * Read and written through isIsLimit() and setIsLimit(), which keep the doubled prefix.
         */
        private boolean isLimit;
        /**
         * Free text stored as given; nothing here formats it from isLimit.
         */
        private String message;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isIsLimit() {
            return isLimit;
        }

        public void setIsLimit(boolean isLimit) {
            this.isLimit = isLimit;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
