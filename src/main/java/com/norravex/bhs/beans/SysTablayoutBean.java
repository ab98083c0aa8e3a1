/*
 * Pairs an int image id with a text string for one item; the constructor needs both values, and
 * the setters can replace either one later.
 */
package com.norravex.bhs.beans;

public class SysTablayoutBean {
    private int imageid;
    private String textString;

    public SysTablayoutBean(int imageid, String textString) {
        this.imageid = imageid;
        this.textString = textString;
    }

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }
}
