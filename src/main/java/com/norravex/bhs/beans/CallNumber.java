/*
 * Plain pair of strings; callNumber is held as text, so leading zeros and symbols such as + are
 * kept as entered.
 */
package com.norravex.bhs.beans;

/**
 * One saved emergency phone entry: name and number.
 */
public class CallNumber {
    private String callName;
    private String callNumber;

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }
}
