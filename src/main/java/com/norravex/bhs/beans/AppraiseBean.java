/*
 * Plain holder of one review: reviewer head and nick, vehicle text, time, remark, score, product
 * name, two int amounts, pictures and a reply. Primitive fields read as zero when the reply omits
 * them, while the strings and the picture list stay null, so display code has to handle both kinds
 * of absence.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * One review of a service product.
 */
public class AppraiseBean {
    private String userHead;
    private String userNick;
    private String vehicleDesc;
    /**
     * time is a primitive long, so a missing value reads as 0 rather than null; its unit is not
     * fixed by this class.
     */
    private long time;
    private String remark;
    /**
     * score is a float, so a fractional rating such as 4.5 is kept as sent.
     */
    private float score;
    private String productName;
    /**
     * amountShis and amountYouh are ints, so they hold whole numbers only and read 0 when absent.
     */
    private int amountShis;
    private int amountYouh;
    /**
     * pictures stays null, not an empty list, when the reply has none.
     */
    private List<String> pictures;
    /**
     * replyContent is null when no reply is present in the data.
     */
    private String replyContent;

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getVehicleDesc() {
        return vehicleDesc;
    }

    public void setVehicleDesc(String vehicleDesc) {
        this.vehicleDesc = vehicleDesc;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getAmountShis() {
        return amountShis;
    }

    public void setAmountShis(int amountShis) {
        this.amountShis = amountShis;
    }

    public int getAmountYouh() {
        return amountYouh;
    }

    public void setAmountYouh(int amountYouh) {
        this.amountYouh = amountYouh;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
