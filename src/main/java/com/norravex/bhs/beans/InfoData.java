/*
 * Holds one news item as four mutable fields with plain accessors.
 */
package com.norravex.bhs.beans;

/**
 * One news item; createTime is epoch milliseconds.
 */
public class InfoData {
    private String title;
    private String image;
    private String link;
    /**
     * A boxed Long, so a missing time reads as null, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
