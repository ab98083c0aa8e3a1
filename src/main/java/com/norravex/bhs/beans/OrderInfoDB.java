/*
 * Envelope made of a boolean status, a message and a list of DataBean rows. Each row holds a unit
 * name, a remark, an image string, a receipts price and two int status codes. All members are
 * plain accessors with no logic.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class OrderInfoDB {
    private boolean status;
    private String message;
    /**
     * The list is kept by reference: setData stores the caller's list and getData hands back that
     * same list, so changes made through either side show in both; it is null until set.
     */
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

    public static class DataBean {
        private String unitName;
        private String remark;
        private String imgUrl;
        private double receiptsPrice;
        /**
         * orderStatus and bespokeStatus are independent ints with no constants or checks here;
         * both default to 0.
         */
        private int orderStatus;
        private int bespokeStatus;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getReceiptsPrice() {
            return receiptsPrice;
        }

        public void setReceiptsPrice(double receiptsPrice) {
            this.receiptsPrice = receiptsPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getBespokeStatus() {
            return bespokeStatus;
        }

        public void setBespokeStatus(int bespokeStatus) {
            this.bespokeStatus = bespokeStatus;
        }
    }
}
