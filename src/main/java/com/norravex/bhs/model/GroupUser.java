/*
 * Holds one member entry: id and userId, avatar, nickname and type strings, plus an int resId that
 * lives only on the local object.
 */
package com.norravex.bhs.model;

public class GroupUser {
    private Long id;
    private Long userId;
    private String avatar;
    private String userNickname;
    private String type;
    /**
     * Marked transient, so Java serialization and any serializer that honors the modifier skip it;
     * through those it is neither written out nor filled in, and it stays 0 until set locally.
     */
    private transient int resId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
