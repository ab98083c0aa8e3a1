/*
 * One car in the garage list, carrying identity, registration, brand and version names, logo,
 * vehicle type, bound shop, two boolean flags and a tag string. It implements Serializable, and
 * since every field is a String, int or boolean, the whole object can be serialized as one unit.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;

/**
 * A car in the garage list; tag marks a car chosen for a web page.
 */
public class CarNewListBean implements Serializable {
    private String id;
    private String plate;
    private String vin;
    private String engine;
    private String brandName;
    private String versionName;
    private String logo;
    private int vehicleType;
    private String shopId;
    private String shopName;
    /**
     * The getter and setter for this field are isDefault and setDefault, not isIsDefault and
     * setIsDefault as in CarListDB.DataBean. Code that copies between the two types has to map
     * these names by hand.
     */
    private boolean isDefault;
    private boolean hasDevice;
    /**
     * Null until setTag is called. It is a plain String, and this class gives no meaning to its
     * content, so any non-null text can serve as the mark.
     */
    private String tag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isHasDevice() {
        return hasDevice;
    }

    public void setHasDevice(boolean hasDevice) {
        this.hasDevice = hasDevice;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
