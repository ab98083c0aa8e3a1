/*
 * Gathers one booking: the shop, the car by id and plate, a contact mobile, a free remark, the
 * chosen time and an int type, all stored unchecked.
 */
package com.norravex.bhs.beans;

/**
 * Request body of a shop booking; time is epoch milliseconds.
 */
public class FastBespokePrams {
    private String shopId;
    private String vehicleId;
    private String vehiclePlate;
    private String mobile;
    private String remark;
    /**
     * A primitive long, so an unset time is 0, the epoch start, rather than null. A TimeBean.time
     * from ChooseTimeBeans can be copied in directly, since both are epoch-millisecond longs.
     */
    private long time;
    private int type;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
