/*
 * Wraps the reply to a report request: a boolean status, a message, and a single DataBean rather
 * than a list. The nested DataBean holds the report itself: its id, a mobile number, the vehicle
 * plate, an address description, a time, a remark, an int state and a list of picture strings.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;
import java.util.List;

public class ReportBeans {
    private boolean status;
    private String message;
    /**
     * Null until setData runs, so it must be checked before a field of the report is read.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested DataBean implements Serializable, but the wrapper does not, so a report record
     * can be serialized on its own, while serializing a ReportBeans throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String mobile;
        private String vehiclePlate;
        private String addrDesc;
        /**
         * A primitive long that reads 0 when unset, whereas ReplyInfo and StoryData use a boxed
         * Long for their times.
         */
        private long time;
        private String remark;
        private int state;
        /**
         * Java serialization of a DataBean also writes this list, so the list object set here must
         * itself be serializable.
         */
        private List<String> pictures;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getVehiclePlate() {
            return vehiclePlate;
        }

        public void setVehiclePlate(String vehiclePlate) {
            this.vehiclePlate = vehiclePlate;
        }

        public String getAddrDesc() {
            return addrDesc;
        }

        public void setAddrDesc(String addrDesc) {
            this.addrDesc = addrDesc;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }
}
