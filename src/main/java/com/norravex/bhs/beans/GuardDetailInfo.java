/*
 * Holder for guard or policy details: card number, paid amount, download flag, file URL, seat
 * count, a corrections array, a service list, start and end times as strings, and an isOver flag.
 * Nothing is parsed or checked here; the time strings are kept exactly as set.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class GuardDetailInfo {
    private String cardNumber;//卡号
    private double paidAmount;//已付金额
    private boolean isDownload;//是否下载
    private String fileUrl;//保单文件地址
    private int seatNumber;//座位数
    /**
     * The getter returns this same array reference, so a caller that changes its elements changes
     * the bean as well.
     */
    private String[] policyFileCorrections;//勘误
    /**
     * Stored and returned by reference; a null list stays null.
     */
    private List<String> securtyServiceList;//服务权益
    /**
     * Kept as raw strings; this class does no date parsing or comparison.
     */
    private String serviceStartTime;//服务开始时间
    private String serviceEndTime;//服务结束时间
    /**
     * A primitive boolean with no field comment; it is false until setOver is called.
     */
    private boolean isOver;

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public List<String> getSecurtyServiceList() {
        return securtyServiceList;
    }

    public void setSecurtyServiceList(List<String> securtyServiceList) {
        this.securtyServiceList = securtyServiceList;
    }

    public String[] getPolicyFileCorrections() {
        return policyFileCorrections;
    }

    public void setPolicyFileCorrections(String[] policyFileCorrections) {
        this.policyFileCorrections = policyFileCorrections;
    }
}
