/*
 * Wraps one order record in a status/message/data envelope: the outer class carries a boolean
 * status and a message, and DataBean carries the order itself. That order runs from identifiers
 * and product and shop strings through vehicle and policy strings, several money amounts as
 * doubles, and a set of timestamps. No method computes, converts or validates anything, so any
 * total, rounding or date formatting happens in callers. Timestamps are split between boxed Long
 * fields, which can be null, and primitive long fields, which default to 0.
 */
package com.norravex.bhs.beans;

public class OrderInfoBeans {
    /**
     * False until setStatus is called with true.
     */
    private boolean status;
    private String message;
    /**
     * Null until setData is called; check it before touching any order field.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built and filled without an outer instance.
     */
    public static class DataBean {
        private String id;
        /**
         * number and code are separate strings; nothing here links one to the other or derives
         * either one.
         */
        private String number;
        private String code;
        /**
         * type, state and contractType are bare ints with no named constants here; their meaning
         * is set by the code that reads them, and each defaults to 0.
         */
        private int type;
        private int state;
        private int contractType;
        /**
         * Money values are doubles, so sums can pick up binary rounding error; for example 0.1 +
         * 0.2 gives 0.30000000000000004, so round or format before showing or comparing amounts.
         */
        private double amount;
        /**
         * Held apart from amount; no discount or difference is worked out here.
         */
        private double productObsoletePrice;
        private String productName;
        private String seller;
        private String shopAddr;
        private String shopTel1;
        /**
         * ascriptionId and tasteId are plain string ids; no lookup happens here.
         */
        private String ascriptionId;
        private String tasteId;
        /**
         * Stored as given; nothing here checks its form.
         */
        private String payUrl;
        private String remark;
        private String refundReason;
        private String plateNumber;
        /**
         * plateNumber, vin, ownerName, beneficiary and policyNumber are free strings with no
         * format check.
         */
        private String vin;
        private String ownerName;
        private String beneficiary;
        private String policyNumber;
        /**
         * A double, so fractional values can be held; defaults to 0.0.
         */
        private double insuranceYear;
        /**
         * serviceStart and serviceEnd are primitive long, so an unset value reads 0 and
         * getServiceStart() needs no null check, while the boxed Long times below can return null.
         */
        private long serviceStart;
        private long serviceEnd;
        /**
         * fineFee, lateFee and serviceFee are stored separately; nothing here adds them to amount
         * or to each other.
         */
        private double fineFee;
        private double lateFee;
        private double serviceFee;
        /**
         * An int score defaults to 0, so 0 and never-set look the same.
         */
        private int score;
        /**
         * Seven boxed Long timestamps run from bespokeTime to refundFinishedTime. Each stays null
         * until set, and auto-unboxing a null one, as in long t = getPayedTime(), throws
         * NullPointerException.
         */
        private Long bespokeTime;
        private Long createTime;
        private Long payedTime;
        private Long cancelTime;
        private Long finishedTime;
        private Long refundSendTime;
        private Long refundFinishedTime;
        /**
         * A ConsigneeAddress object held by reference; the getter returns the same instance the
         * setter stored.
         */
        private ConsigneeAddress address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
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

        /**
         * Plain assignment with no range check; any int is accepted.
         */
        public void setState(int state) {
            this.state = state;
        }

        public int getContractType() {
            return contractType;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public double getAmount() {
            return amount;
        }

        /**
         * Accepts negative values, NaN and infinity alike; no check is made.
         */
        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getProductObsoletePrice() {
            return productObsoletePrice;
        }

        public void setProductObsoletePrice(double productObsoletePrice) {
            this.productObsoletePrice = productObsoletePrice;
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

        public String getShopAddr() {
            return shopAddr;
        }

        public void setShopAddr(String shopAddr) {
            this.shopAddr = shopAddr;
        }

        public String getShopTel1() {
            return shopTel1;
        }

        public void setShopTel1(String shopTel1) {
            this.shopTel1 = shopTel1;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getBeneficiary() {
            return beneficiary;
        }

        public void setBeneficiary(String beneficiary) {
            this.beneficiary = beneficiary;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        public double getInsuranceYear() {
            return insuranceYear;
        }

        public void setInsuranceYear(double insuranceYear) {
            this.insuranceYear = insuranceYear;
        }

        public long getServiceStart() {
            return serviceStart;
        }

        public void setServiceStart(long serviceStart) {
            this.serviceStart = serviceStart;
        }

        public long getServiceEnd() {
            return serviceEnd;
        }

        public void setServiceEnd(long serviceEnd) {
            this.serviceEnd = serviceEnd;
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

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Long getPayedTime() {
            return payedTime;
        }

        public void setPayedTime(Long payedTime) {
            this.payedTime = payedTime;
        }

        public Long getCancelTime() {
            return cancelTime;
        }

        /**
         * Accepts null, which puts the time back to unset.
         */
        public void setCancelTime(Long cancelTime) {
            this.cancelTime = cancelTime;
        }

        public Long getFinishedTime() {
            return finishedTime;
        }

        public void setFinishedTime(Long finishedTime) {
            this.finishedTime = finishedTime;
        }

        public Long getRefundSendTime() {
            return refundSendTime;
        }

        public void setRefundSendTime(Long refundSendTime) {
            this.refundSendTime = refundSendTime;
        }

        public Long getRefundFinishedTime() {
            return refundFinishedTime;
        }

        public void setRefundFinishedTime(Long refundFinishedTime) {
            this.refundFinishedTime = refundFinishedTime;
        }

        public ConsigneeAddress getAddress() {
            return address;
        }

        /**
         * Passing null clears the address; the given object is stored without copying.
         */
        public void setAddress(ConsigneeAddress address) {
            this.address = address;
        }
    }
}
