/*
 * Page reply holding a status flag, a message and a list of DataBean bookings. Each booking
 * carries its id, vehicle plate, shop name and coordinates, time, remark, a numeric state with its
 * text, and a type. data stays null when the reply omits it, which differs from an empty page.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * Page of the user's service bookings.
 */
public class BespokeListBeans {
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

    public static class DataBean {
        private String id;
        private String vehiclePlate;
        private String shopName;
        /**
         * shopAddrLat and shopAddrLon are primitive doubles that read 0.0 when absent, a real
         * point rather than a missing marker.
         */
        private double shopAddrLat;
        private double shopAddrLon;
        /**
         * time is a primitive long, so a missing value reads as 0; its unit is not fixed by this
         * class.
         */
        private long time;
        private String remark;
        /**
         * state and stateDesc are separate fields, and nothing here derives one from the other or
         * keeps them in step.
         */
        private int state;
        private String stateDesc;
        /**
         * type is a plain int whose values are not defined in this class.
         */
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVehiclePlate() {
            return vehiclePlate;
        }

        public void setVehiclePlate(String vehiclePlate) {
            this.vehiclePlate = vehiclePlate;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public double getShopAddrLat() {
            return shopAddrLat;
        }

        public void setShopAddrLat(double shopAddrLat) {
            this.shopAddrLat = shopAddrLat;
        }

        public double getShopAddrLon() {
            return shopAddrLon;
        }

        public void setShopAddrLon(double shopAddrLon) {
            this.shopAddrLon = shopAddrLon;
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

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
