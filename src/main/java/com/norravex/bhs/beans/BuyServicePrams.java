/*
 * Collects the inputs of one purchase request: a ConsigneeAddress, shop, product, productJsonId
 * and vehicle ids, a pay amount, a bespoke time, coupon ids and a remark. Each field is a plain
 * mutable property with no checks, so unset references stay null and payAmount stays 0.0.
 */
package com.norravex.bhs.beans;

import java.util.ArrayList;

public class BuyServicePrams {

    private ConsigneeAddress address;
    private String productJsonId;

    private String shopId;
    private String productId;
    private String vehicleId;

    /**
     * A double cannot hold most decimal fractions exactly, so 0.1 is stored as the nearest binary
     * value; round when formatting or comparing amounts.
     */
    private double payAmount;//支付人民币
    private String bespokeTime;//预约时间


    /**
     * The setter keeps the caller's ArrayList by reference, so later changes to that list show
     * through getCouponFollowIds.
     */
    private ArrayList<String> couponFollowIds;//优惠券
    private String remark;

    public ConsigneeAddress getAddress() {
        return address;
    }

    public void setAddress(ConsigneeAddress address) {
        this.address = address;
    }

    public String getProductJsonId() {
        return productJsonId;
    }

    public void setProductJsonId(String productJsonId) {
        this.productJsonId = productJsonId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getBespokeTime() {
        return bespokeTime;
    }

    public void setBespokeTime(String bespokeTime) {
        this.bespokeTime = bespokeTime;
    }

    public ArrayList<String> getCouponFollowIds() {
        return couponFollowIds;
    }

    public void setCouponFollowIds(ArrayList<String> couponFollowIds) {
        this.couponFollowIds = couponFollowIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
