/*
 * Carries one chosen coupon's id, type and pricing terms as a read-only snapshot, with no setters.
 */
package com.norravex.bhs.event;

public class CouponEvent {
    /**
     * The type, used condition, full-coupon and max-discount values are ints, while price and
     * discount are doubles, so fractional amounts fit only in the latter two.
     */
    private int couponType;
    private double price;
    private double discount;
    private int usedCondition;
    private int fullCoupon;
    private int maxDiscountPrice;
    private String couponId;

    /**
     * couponId comes first in the arguments but is assigned last; the remaining six parameters
     * follow the field declaration order exactly.
     */
    public CouponEvent(String couponId, int couponType, double price, double discount, int usedCondition, int fullCoupon, int maxDiscountPrice) {
        this.couponType = couponType;
        this.price = price;
        this.discount = discount;
        this.usedCondition = usedCondition;
        this.fullCoupon = fullCoupon;
        this.maxDiscountPrice = maxDiscountPrice;
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public int getUsedCondition() {
        return usedCondition;
    }

    public int getFullCoupon() {
        return fullCoupon;
    }

    public int getMaxDiscountPrice() {
        return maxDiscountPrice;
    }
}
