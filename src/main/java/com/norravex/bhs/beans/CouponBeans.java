/*
 * A page of the user's coupons: status and message wrap a list of DataBean entries. Each entry has
 * a type, a face value, a remark, a minimum pay price, a cap and a validity given either as a day
 * count or as a begin/end pair. Only DataBean implements Serializable, so a single coupon can be
 * serialized while the outer reply cannot.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Page of the user's coupons.
 */
public class CouponBeans {
    private boolean status;
    private String message;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * type 1 is money off (faceValue in yuan), 2 a discount (faceValue a fraction); effectiveDay, or else effectiveBegin/End (epoch ms), give the validity.
     */
    public static class DataBean implements Serializable {
        private String id;
        private int type;
        /**
         * For example, type 1 with faceValue 10 is 10 yuan off.
         */
        private double faceValue;
        private String remark;
        /**
         * minPayPrice and maxMortgagePrice are primitives, so when unset they read 0.0 rather than
         * null.
         */
        private double minPayPrice;
        private double maxMortgagePrice;
        /**
         * The three validity fields are boxed Long, so null marks a missing value. Unboxing a null
         * one into a long throws NullPointerException, so check which form the validity takes
         * before reading it.
         */
        private Long effectiveDay;
        private Long effectiveBegin;
        private Long effectiveEnd;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public double getMinPayPrice() {
            return minPayPrice;
        }

        public void setMinPayPrice(double minPayPrice) {
            this.minPayPrice = minPayPrice;
        }

        public double getMaxMortgagePrice() {
            return maxMortgagePrice;
        }

        public void setMaxMortgagePrice(double maxMortgagePrice) {
            this.maxMortgagePrice = maxMortgagePrice;
        }

        public Long getEffectiveDay() {
            return effectiveDay;
        }

        public void setEffectiveDay(Long effectiveDay) {
            this.effectiveDay = effectiveDay;
        }

        public Long getEffectiveBegin() {
            return effectiveBegin;
        }

        public void setEffectiveBegin(Long effectiveBegin) {
            this.effectiveBegin = effectiveBegin;
        }

        public Long getEffectiveEnd() {
            return effectiveEnd;
        }

        public void setEffectiveEnd(Long effectiveEnd) {
            this.effectiveEnd = effectiveEnd;
        }
    }
}
