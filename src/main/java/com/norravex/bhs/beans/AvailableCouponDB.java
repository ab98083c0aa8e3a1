/*
 * Reply holder with a status flag and a list of DataBean entries, and no message field. Each entry
 * pairs the user's own coupon id with a CouponBean that carries the coupon's terms: type, name,
 * amounts, usage condition and expiry.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * Page of the user's coupons usable for an order.
 */
public class AvailableCouponDB {
    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * userCouponId names the user's copy of the coupon, while CouponBean.id names the coupon
         * itself; the two are separate strings and need not match.
         */
        private String userCouponId;
        private CouponBean coupon;

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        /**
         * couponType 1 is cash, 2 is discount; usedCondition 1 none, 2 spend threshold, 4 maximum deduction.
         */
        public static class CouponBean {
            private String id;
            /**
             * couponType is a plain int; nothing here restricts it to the values named above.
             */
            private int couponType;
            private String couponName;
            /**
             * price and discount are both present as doubles, and whichever the reply leaves out
             * reads 0.0.
             */
            private double price;
            private double discount;
            /**
             * usedCondition is read as a plain int with no check against the listed values 1, 2
             * and 4.
             */
            private int usedCondition;
            /**
             * fullCoupon and maxDiscountPrice are ints, unlike price and discount, so they carry
             * whole numbers only and read 0 when absent.
             */
            private int fullCoupon;
            private int maxDiscountPrice;
            private String unitName;
            /**
             * expiredDate is kept as the string sent and is not parsed here.
             */
            private String expiredDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public int getUsedCondition() {
                return usedCondition;
            }

            public void setUsedCondition(int usedCondition) {
                this.usedCondition = usedCondition;
            }

            public int getFullCoupon() {
                return fullCoupon;
            }

            public void setFullCoupon(int fullCoupon) {
                this.fullCoupon = fullCoupon;
            }

            public int getMaxDiscountPrice() {
                return maxDiscountPrice;
            }

            public void setMaxDiscountPrice(int maxDiscountPrice) {
                this.maxDiscountPrice = maxDiscountPrice;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getExpiredDate() {
                return expiredDate;
            }

            public void setExpiredDate(String expiredDate) {
                this.expiredDate = expiredDate;
            }
        }
    }
}
