/*
 * Holds two strings, url and seq, with plain accessors and no checks on either.
 */
package com.norravex.bhs.beans;

public class PowerChargeBean {
    private String url;
    private String seq;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
