/*
 * Mutable record for an entry with an id, title, brief and thumb text, two link strings, a
 * creation time kept as text, and a view count; every accessor passes values through unchanged.
 */
package com.norravex.bhs.model;

public class CompanyEvents {
    /**
     * Boxed Long, so the id is null until set, where a primitive would default to zero.
     */
    private Long id;
    private String title;
    private String brief;
    private String thumb;
    private String linkUrl;
    private String externalLink;
    /**
     * Held as a string, not a date type, so no parsing or time-zone handling happens here.
     */
    private String createTime;
    /**
     * Boxed count: code that adds to it must handle null first, since unboxing a null Long throws
     * NullPointerException.
     */
    private Long views;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getViews() {
        return views;
    }

    public void setViews(Long views) {
        this.views = views;
    }
}
