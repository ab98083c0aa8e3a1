/*
 * The same shape as SelectBean, but the string is named key rather than text; the select flag
 * defaults to false.
 */
package com.norravex.bhs.beans;

public class SelectBeans {
    private String key;
    private boolean select;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
