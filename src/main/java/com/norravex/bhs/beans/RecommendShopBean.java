/*
 * Describes one recommended shop: its name, address text, map coordinates, voucher and coupon
 * flags, distance and level, all stored through plain getters and setters.
 */
package com.norravex.bhs.beans;

/**
 * 精修理厂
 */

public class RecommendShopBean {


    private String id;
    private String name;
    private String addrDesc;
    /**
     * Longitude and latitude are primitive doubles, so a shop whose coordinates were never set
     * sits at 0.0, 0.0 instead of reading as missing.
     */
    private double addrLon;
    private double addrLat;
    private boolean isVoucher;
    private boolean isCoupon;
    /**
     * distance and level are plain ints; nothing here fixes their units or range.
     */
    private int distance;
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddrDesc() {
        return addrDesc;
    }

    public void setAddrDesc(String addrDesc) {
        this.addrDesc = addrDesc;
    }

    public double getAddrLon() {
        return addrLon;
    }

    public void setAddrLon(double addrLon) {
        this.addrLon = addrLon;
    }

    public double getAddrLat() {
        return addrLat;
    }

    public void setAddrLat(double addrLat) {
        this.addrLat = addrLat;
    }

    /**
     * The isIs accessor names come from the boolean fields isVoucher and isCoupon.
     */
    public boolean isIsVoucher() {
        return isVoucher;
    }

    public void setIsVoucher(boolean isVoucher) {
        this.isVoucher = isVoucher;
    }

    public boolean isIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(boolean isCoupon) {
        this.isCoupon = isCoupon;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
