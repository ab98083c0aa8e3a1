/*
 * Holds one product's fields as mutable properties with plain accessors. Boxed and primitive
 * fields behave differently when a value is missing, so callers must handle both.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * A mall product; bitwise 2 marks a product bought with cash.
 */
public class GoodsBean {
    private String id;
    private String name;
    /**
     * Null when unset; callers must check before indexing or reading the first picture.
     */
    private List<String> pictureList;
    /**
     * A boxed Double, so a missing price reads as null, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double presentPrice;
    private int credit;
    /**
     * An int compared by value; it reads 0 when unset, which is not the cash value 2.
     */
    private int bitwise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public Double getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(Double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getBitwise() {
        return bitwise;
    }

    public void setBitwise(int bitwise) {
        this.bitwise = bitwise;
    }
}
