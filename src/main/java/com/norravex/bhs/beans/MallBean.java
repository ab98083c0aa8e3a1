package com.norravex.bhs.beans;

/**
 * Mall banners with the user's total credits.
 */
public class MallBean extends AdverBean {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
