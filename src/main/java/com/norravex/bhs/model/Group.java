/*
 * Mutable record of a group with an id, a topic id and name, avatar, description, a formatted
 * update time, an owner id, myGroupUserId and myNickname, a qrCode string and userIds. Every
 * accessor stores or returns its value unchanged, so any formatting or parsing happens outside
 * this class.
 */
package com.norravex.bhs.model;

public class Group {
    /**
     * Ids are boxed Longs, so each stays null until set, and comparing them needs equals, because
     * == on Long compares references outside the small cached range of -128 to 127.
     */
    private Long id;
    private Long topicId;
    private String topicName;
    private String avatar;
    private String description;
    private String updateTimeFormat;
    private Long ownerId;
    private Long myGroupUserId;
    private String myNickname;
    private String qrCode;
    /**
     * Kept as a single String rather than a list; nothing here splits or validates it, so its
     * format is set by whatever fills it.
     */
    private String userIds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdateTimeFormat() {
        return updateTimeFormat;
    }

    public void setUpdateTimeFormat(String updateTimeFormat) {
        this.updateTimeFormat = updateTimeFormat;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getMyGroupUserId() {
        return myGroupUserId;
    }

    public void setMyGroupUserId(Long myGroupUserId) {
        this.myGroupUserId = myGroupUserId;
    }

    public String getMyNickname() {
        return myNickname;
    }

    public void setMyNickname(String myNickname) {
        this.myNickname = myNickname;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
