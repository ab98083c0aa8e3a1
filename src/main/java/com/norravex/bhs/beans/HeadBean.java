/*
 * Holds one question's fields as mutable properties with plain accessors. The class implements
 * Serializable. Writing a whole HeadBean therefore also serializes the nested StoryUserInfo, and
 * that fails with NotSerializableException unless that type is serializable too.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A question in the question lists; createTime is epoch milliseconds.
 */
public class HeadBean implements Serializable {
    private String id;
    private int status;
    private String content;
    /**
     * Null when no images were set, not an empty list.
     */
    private List<String> images;
    /**
     * A primitive long that reads 0 when unset, which is the epoch start rather than "no time".
     */
    private long createTime;
    private int score;
    /**
     * Non-transient, so it is serialized along with the question.
     */
    private StoryUserInfo storyUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public StoryUserInfo getStoryUser() {
        return storyUser;
    }

    public void setStoryUser(StoryUserInfo storyUser) {
        this.storyUser = storyUser;
    }
}
