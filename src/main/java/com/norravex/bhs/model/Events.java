/*
 * Serializable, mutable record of a posted item with text, place, coordinates, a formatted time
 * and distance, like and comment counters, its user and attached media. The int type field doubles
 * as the item type that a multi-type list adapter reads through getItemType. Because User and
 * EventsMedia are also Serializable and the media list is a concrete ArrayList, a whole instance
 * can be written through Java serialization.
 */
package com.norravex.bhs.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.ArrayList;

public class Events implements MultiItemEntity, Serializable {
    private Long id;
    /**
     * Primitive int, so it is 0 when never set; getItemType returns this same value, so changing
     * it changes which view type the adapter picks.
     */
    private int type;
    private String content;
    private String address;
    /**
     * Boxed Double, null when no coordinates were given; unboxing a null value into a double
     * throws NullPointerException.
     */
    private Double lat;
    private Double lng;
    private String createTimeFormat;
    private String distance;
    private String extension;
    private boolean like;
    private long likes;
    private long comments;
    private User user;
    /**
     * Declared as ArrayList rather than List, which keeps the field's type Serializable; the
     * setter stores the caller's list, so later changes to it show here.
     */
    private ArrayList<EventsMedia> eventsMedia;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public long getComments() {
        return comments;
    }

    public void setComments(long comments) {
        this.comments = comments;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ArrayList<EventsMedia> getEventsMedia() {
        return eventsMedia;
    }

    public void setEventsMedia(ArrayList<EventsMedia> eventsMedia) {
        this.eventsMedia = eventsMedia;
    }

    /**
     * Meets the MultiItemEntity contract by returning type, so the adapter's layout choice follows
     * that field; an unset type gives 0.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
