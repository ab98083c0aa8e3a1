/*
 * Data holder for the type-1 event extension, made up of share link, picture, title, type, id and
 * an external link, with plain accessors.
 */
package com.norravex.bhs.beans;

/**
 * 类型1
 */
public class EventsExtensionType1Beans {
    private String share_link;
    private String share_pic;
    private String share_title;
    private int share_type;
    /**
     * A boxed Long that stays null until setShare_id is called, so unboxing the getter result on a
     * fresh instance throws.
     */
    private Long share_id;
/**
 * Defaults to an empty string rather than null; setExternalLink can still store null.
 */
private String externalLink="";
    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public Long getShare_id() {
        return share_id;
    }

    /**
     * Takes a primitive long, so this setter cannot store null; autoboxing wraps the value into
     * the Long field.
     */
    public void setShare_id(long share_id) {
        this.share_id = share_id;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }
}
