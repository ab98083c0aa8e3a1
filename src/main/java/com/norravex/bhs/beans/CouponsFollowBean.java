/*
 * Names the coupon to receive by id and name, together with a shopId. All three are plain strings
 * stored without checks, and any left unset stays null.
 */
package com.norravex.bhs.beans;

/**
 * Request body for following (receiving) a coupon.
 */
public class CouponsFollowBean {
    private String couponId;
    private String couponName;
    private String shopId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
