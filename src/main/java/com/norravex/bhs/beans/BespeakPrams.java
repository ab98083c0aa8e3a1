/*
 * Pairs a swordId string with a long time value; both are stored as given and read back unchanged.
 */
package com.norravex.bhs.beans;

public class BespeakPrams {

    private String swordId;
    private long time;

    public String getSwordId() {
        return swordId;
    }

    public void setSwordId(String swordId) {
        this.swordId = swordId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
