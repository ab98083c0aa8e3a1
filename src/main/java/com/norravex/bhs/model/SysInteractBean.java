/*
 * Record of an interaction entry: a user's id, nickname, avatar, sex, age and vip marker, a like
 * value, content and creation time, plus a nested EventsBean holding the related event's id,
 * content and media names. All values pass through the accessors unchanged.
 */
package com.norravex.bhs.model;

import java.util.List;

public class SysInteractBean {
    /**
     * Primitive long here, while User.userId is a boxed Long; copying a null User id into this
     * field by unboxing throws NullPointerException.
     */
    private long userId;
    private String nickName;
    private String avatar;
    private String sex;
    private String age;
    /**
     * isVip and like are Strings, not booleans, so any comparison is on text, and nothing here
     * restricts their values.
     */
    private String isVip;
    private String like;
    private String content;
    private String createTime;
    private EventsBean events;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public EventsBean getEvents() {
        return events;
    }

    public void setEvents(EventsBean events) {
        this.events = events;
    }

    /**
     * Static nested class, so instances need no outer SysInteractBean and can be created on their
     * own. Its id is an int, narrower than the Long ids in Events, and its media list is null when
     * unset.
     */
    public static class EventsBean {
        private int id;
        private String content;
        private List<SysInteractEventMediaBean> eventsMedia;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<SysInteractEventMediaBean> getEventsMedia() {
            return eventsMedia;
        }

        public void setEventsMedia(List<SysInteractEventMediaBean> eventsMedia) {
            this.eventsMedia = eventsMedia;
        }
    }
}
