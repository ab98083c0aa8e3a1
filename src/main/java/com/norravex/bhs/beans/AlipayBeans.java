/*
 * Holds a single tradeno string behind a plain getter and setter.
 */
package com.norravex.bhs.beans;

public class AlipayBeans {

    private String tradeno;

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }
}
