/*
 * Bundles a product id, an int credit, a remark, a nullable amount and three receive strings for
 * name, mobile and address, with plain accessors only.
 */
package com.norravex.bhs.beans;

public class OrderInputInfo {
    private String productId;
    /**
     * Primitive int, so leaving it unset gives 0 rather than null.
     */
    private int credit;
    private String remark;
    /**
     * Boxed Double, so an unset amount stays null and can be told apart from 0.0; unboxing it
     * while it is null throws NullPointerException.
     */
    private Double amount;
    private String receiveName;
    private String receiveMobile;
    private String receiveAddress;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    /**
     * Stored as given; no format check is made on the number.
     */
    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }
}
