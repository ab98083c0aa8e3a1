/*
 * Serializable holder for one media attachment: an event id plus type, url, name, image and thumb
 * strings, all passed through unchanged. It must stay Serializable because Events keeps a list of
 * these in its serialized graph.
 */
package com.norravex.bhs.model;

import java.io.Serializable;

public class EventsMedia implements Serializable {
    /**
     * Boxed, so null when unset.
     */
    private Long eventId;
    private String type;
    private String url;
    private String name;
    private String image;
    private String thumb;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
