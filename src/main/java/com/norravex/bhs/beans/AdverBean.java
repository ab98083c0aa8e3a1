/*
 * Three parallel lists that nothing keeps to equal length. Code reading entry i from all three
 * must bound i by the shortest list, and any list may be null when the reply omits it.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * One advert set: pictures, links and titles, matched by index.
 */
public class AdverBean {
    private List<String> pictures;
    private List<String> links;
    private List<String> titles;

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<String> getLinks() {
        return links;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
