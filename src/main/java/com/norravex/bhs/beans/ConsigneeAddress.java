/*
 * Stores a consignee's name and phone, with the address split into separate province, city, area
 * and free-text detail fields. All are plain strings with no checks, so building one display line
 * is left to the caller, for example by joining provinceName, cityName, areaName and desc.
 */
package com.norravex.bhs.beans;

/**
 * Delivery address of a service order.
 */
public class ConsigneeAddress {
    private String consignee;
    private String consigneeMobile;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * The free-text part of the address below the area level; null until set.
     */
    private String desc;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
