/*
 * Plain holder for three strings, type, data and thumb, each read and written through its own
 * getter and setter with no checks, so any field never set stays null.
 */
package com.norravex.bhs.model;

public class CompanyAds {
    private String type;
    private String data;
    private String thumb;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
