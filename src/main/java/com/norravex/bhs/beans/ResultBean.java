/*
 * Holds a single result string, which is null until setResult is called.
 */
package com.norravex.bhs.beans;

public class ResultBean {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
