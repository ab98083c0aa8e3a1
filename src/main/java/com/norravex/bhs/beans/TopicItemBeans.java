/*
 * Mutable holder for one topic entry: its id, owner id, title, text, status string, like, comment
 * and view counts, the owning User and a list of media entries, each exposed by a plain getter and
 * setter.
 */
package com.norravex.bhs.beans;

import com.norravex.bhs.model.User;
import java.util.List;

public class TopicItemBeans {
    private int id;
    /**
     * A boxed Long, so it can be null when unset, unlike the int id and counts, which default to
     * 0.
     */
    private Long userId;
    private String topicTitle;
    private String content;
    private String noteStatus;
    private int likes;
    private int comments;
    private int views;
    /**
     * userId and user are stored separately, and nothing here keeps them in agreement.
     */
    private User user;
    /**
     * Set and returned by reference without copying; it is null until set, so callers that iterate
     * it must check for null first.
     */
    private List<TopicsMediaBeans> topicsMedia;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoteStatus() {
        return noteStatus;
    }

    public void setNoteStatus(String noteStatus) {
        this.noteStatus = noteStatus;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<TopicsMediaBeans> getTopicsMedia() {
        return topicsMedia;
    }

    public void setTopicsMedia(List<TopicsMediaBeans> topicsMedia) {
        this.topicsMedia = topicsMedia;
    }
}
