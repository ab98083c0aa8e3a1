/*
 * Plain holder of three strings for a single advert; any of them stays null when not set.
 */
package com.norravex.bhs.beans;

/**
 * One advert: picture, link and title.
 */
public class AdvertBean {
    private String pictureUrl;
    private String link;
    private String title;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
