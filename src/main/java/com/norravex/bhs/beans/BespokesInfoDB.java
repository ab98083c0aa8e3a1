/*
 * Detail reply for one booking, with a status flag, a message and one DataBean. Unlike the list
 * entries, the DataBean has no id, gives the shop address as text instead of coordinates, and adds
 * the user's name and mobile.
 */
package com.norravex.bhs.beans;

/**
 * Detail of one service booking.
 */
public class BespokesInfoDB {
    private boolean status;
    private String message;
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

    public static class DataBean {
        private String vehiclePlate;
        private String shopName;
        private String shopAddrDesc;
        /**
         * time is a primitive long, so it reads 0 when the reply omits it.
         */
        private long time;
        private String remark;
        private int state;
        private String stateDesc;
        /**
         * type has a getter but no setter here, so code outside the class can only read it. A
         * mapper that sets fields directly can still fill it; one that relies on setters leaves it
         * at 0.
         */
        private int type;
        private String userName;
        /**
         * userMobile is a string, so leading zeros and a leading plus sign are kept as sent.
         */
        private String userMobile;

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

        public String getShopAddrDesc() {
            return shopAddrDesc;
        }

        public void setShopAddrDesc(String shopAddrDesc) {
            this.shopAddrDesc = shopAddrDesc;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }
    }
}
