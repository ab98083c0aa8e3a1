/*
 * Holds orderNo, total, fineFee, serviceFee, payUrl and a list of ConfirmResponse details as plain
 * mutable properties.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class ConfirmInfoResponse {

    private String orderNo;
    /**
     * The amounts are int, so no fraction can be held; nothing here ties total to fineFee plus
     * serviceFee.
     */
    private int total;
    private int fineFee;
    private int serviceFee;
    private String payUrl;
    /**
     * Null until it is set; getDetails hands back the stored list itself, so changes made through
     * it alter this object.
     */
    private List<ConfirmResponse> details;

    public List<ConfirmResponse> getDetails() {
        return details;
    }

    public void setDetails(List<ConfirmResponse> details) {
        this.details = details;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFineFee() {
        return fineFee;
    }

    public void setFineFee(int fineFee) {
        this.fineFee = fineFee;
    }

    public int getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
