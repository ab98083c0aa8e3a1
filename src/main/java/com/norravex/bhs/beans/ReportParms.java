/*
 * Holds the fields for filing a report: the vehicle plate and id, a remark, picture strings, an
 * address description, a shop id, and the address latitude and longitude. It shares the field
 * names vehiclePlate, remark, pictures and addrDesc with ReportBeans.DataBean.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class ReportParms {
    private String vehiclePlate;
    private String vehicleId;
    private String remark;
    private List<String> pictures;
    private String addrDesc;
    private String shopId;
    /**
     * Primitive doubles, so an unset position reads 0.0, 0.0, which is a real point rather than an
     * absent value, unlike TaoyoubaoBody's boxed Double, which can be null.
     */
    private double addrLat;
    private double addrLon;

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getAddrDesc() {
        return addrDesc;
    }

    public void setAddrDesc(String addrDesc) {
        this.addrDesc = addrDesc;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public double getAddrLat() {
        return addrLat;
    }

    public void setAddrLat(double addrLat) {
        this.addrLat = addrLat;
    }

    public double getAddrLon() {
        return addrLon;
    }

    public void setAddrLon(double addrLon) {
        this.addrLon = addrLon;
    }
}
