/*
 * A flat holder for a user's car as offered for a shop booking. The car's identity and display
 * fields (id, plate, alias, logo, mileage) sit beside the bound shop's id, name, address text and
 * coordinates, so one object gives both the car and the shop it is tied to. No method does more
 * than read or write a field.
 */
package com.norravex.bhs.beans;

/**
 * A car of the user as offered for a shop booking, with its bound shop.
 */
public class CarInfoBeans {
    private String id;
    private String plate;
    private String alias;
    private String logo;
    /**
     * A primitive double, so an unset mileage reads 0.0 rather than null and cannot be told apart
     * from a true zero.
     */
    private double mileage;
    private String shopId;
    private String shopName;
    private String shopAddrDesc;
    /**
     * The shop's latitude and longitude both default to 0.0 when unset, and 0.0, 0.0 is itself a
     * real coordinate point.
     */
    private double shopAddrLat;
    private double shopAddrLon;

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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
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

    public String getShopAddrDesc() {
        return shopAddrDesc;
    }

    public void setShopAddrDesc(String shopAddrDesc) {
        this.shopAddrDesc = shopAddrDesc;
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
}
