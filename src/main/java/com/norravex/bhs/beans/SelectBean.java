/*
 * Pairs a display text with a select flag; the flag defaults to false and changes only through
 * setSelect.
 */
package com.norravex.bhs.beans;

public class SelectBean {
    private String text;
    private boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
