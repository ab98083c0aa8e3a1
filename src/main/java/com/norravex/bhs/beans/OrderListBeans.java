/*
 * Envelope made of a boolean status, a message and a list of DataBean entries, each a lighter
 * order record than OrderInfoBeans.DataBean. It repeats that type's id, code, type, state, amount,
 * productName, seller, ascriptionId, tasteId, payUrl, plateNumber, fee, score and bespokeTime
 * fields, and adds productId, which that type lacks. The two nested classes are distinct types, so
 * one cannot be assigned to the other even where the fields match.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class OrderListBeans {
    private boolean status;
    private String message;
    /**
     * Held by reference and null until set; an empty list and a null list are different states,
     * and callers must handle both.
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

    /**
     * Static nested, so instances exist without an outer OrderListBeans.
     */
    public static class DataBean {
        private String id;
        private String code;
        /**
         * type and state are bare ints that default to 0, with no range check.
         */
        private int type;
        private int state;
        /**
         * amount and the three fee fields are doubles that default to 0.0, and nothing here
         * combines them; for example, amount 100.0 and serviceFee 5.0 give 105.0 only if the
         * caller adds them.
         */
        private double amount;
        private String productId;
        private String productName;
        private String seller;
        private String ascriptionId;
        private String tasteId;
        private String payUrl;
        private String plateNumber;
        private double fineFee;
        private double lateFee;
        private double serviceFee;
        private int score;
        /**
         * The only boxed time field in this row; it stays null until set, so unboxing it into a
         * long throws when it is absent.
         */
        private Long bespokeTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            // Any int is accepted; no transition rules are enforced.
            this.state = state;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getProductId() {
            return productId;
        }

        /**
         * Stored as given and not checked against productName.
         */
        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSeller() {
            return seller;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public String getAscriptionId() {
            return ascriptionId;
        }

        public void setAscriptionId(String ascriptionId) {
            this.ascriptionId = ascriptionId;
        }

        public String getTasteId() {
            return tasteId;
        }

        public void setTasteId(String tasteId) {
            this.tasteId = tasteId;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public double getFineFee() {
            return fineFee;
        }

        public void setFineFee(double fineFee) {
            this.fineFee = fineFee;
        }

        public double getLateFee() {
            return lateFee;
        }

        public void setLateFee(double lateFee) {
            this.lateFee = lateFee;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public Long getBespokeTime() {
            return bespokeTime;
        }

        public void setBespokeTime(Long bespokeTime) {
            this.bespokeTime = bespokeTime;
        }
    }
}
