/*
 * Event made of three strings, tag, url and code, created empty and filled through setters; any
 * field that is not set stays null.
 */
package com.norravex.bhs.event;

public class ChargeOrderEvent {
    private String tag;
    private String url;
    private String code;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
