/*
 * Mutable holder for the values of one appraisal: a shop id, a sword id, a whole-number score,
 * text, picture strings and an anonymity flag, each read and written through its own getter and
 * setter with no checks.
 */
package com.norravex.bhs.beans;

import java.util.ArrayList;

public class ToAppraiseParms {
    private String shopId;
    private String swordId;
    /**
     * Any int is accepted, and a score that was never set reads as 0.
     */
    private int score;
    private String content;
    /**
     * The setter stores the passed list itself and the getter returns that same list, so edits
     * made through either show here; it is null until set.
     */
    private ArrayList<String> pictures;
    private boolean anonymity;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSwordId() {
        return swordId;
    }

    public void setSwordId(String swordId) {
        this.swordId = swordId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public boolean isAnonymity() {
        return anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }
}
