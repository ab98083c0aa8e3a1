/*
 * Mutable record for a comment carrying eventId and parentId, a user id and User, text, place,
 * coordinates and like state. Coordinates are held as BigDecimal and can be set either from a
 * BigDecimal directly or from a double through overloads that convert with BigDecimal.valueOf.
 */
package com.norravex.bhs.model;

import java.math.BigDecimal;

public class EventsComment {
    private Long id;
    /**
     * Primitive longs are 0 when absent, while id and userId are boxed and stay null.
     */
    private long eventId;
    private long parentId;
    private Long userId;
    private String content;
    private String address;
    private BigDecimal lat;
    private BigDecimal lng;
    private String createTimeFormat;
    private String distance;
    private boolean like;
    private long likes;
    private User user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public BigDecimal getLat() {
        return lat;
    }

    public void setLat(BigDecimal lat) {
        this.lat = lat;
    }

    public BigDecimal getLng() {
        return lng;
    }

    public void setLng(BigDecimal lng) {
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

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Overload taking a primitive. BigDecimal.valueOf uses the double's canonical string form, so
     * 31.2 is stored as 31.2 rather than the long binary expansion that new BigDecimal(31.2) would
     * give. A boxed Double argument is unboxed to reach this overload, and a null one throws
     * NullPointerException, while a literal null picks the BigDecimal version.
     */
    public void setLat(double lat) {
        this.lat = BigDecimal.valueOf(lat);
    }

    /**
     * Converts like setLat(double): BigDecimal.valueOf(121.5) holds exactly 121.5.
     */
    public void setLng(double lng) {
        this.lng = BigDecimal.valueOf(lng);
    }
}
