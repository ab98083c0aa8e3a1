/*
 * Plain data holder for one question entry: text fields, a creation time, a list of image strings,
 * integer score and status codes, a boolean flag, and nested StoryUserInfo and CommentModel
 * objects. It has no logic, and every accessor only reads or replaces a field. List fields are
 * stored and returned as the same reference given to the setter.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class NewQuestionDetailBean {
    private String id;
    private String title;
    private String content;
    /**
     * Boxed Long, so an absent value stays null rather than reading as 0; unboxing it into a long
     * while it is null throws NullPointerException.
     */
    private Long createTime;
    private List<String> images;
    private int score;
    private int status;
    private int columnsStatus;
    private boolean isYou;
    private List<String> statusName;
    private StoryUserInfo storyUser;
    private CommentModel commentModel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getColumnsStatus() {
        return columnsStatus;
    }

    public void setColumnsStatus(int columnsStatus) {
        this.columnsStatus = columnsStatus;
    }

    /**
     * The getter is isYou() and the setter is setYou(), so bean-style tools see a boolean property
     * named you, not isYou.
     */
    public boolean isYou() {
        return isYou;
    }

    public void setYou(boolean isYou) {
        this.isYou = isYou;
    }

    public List<String> getStatusName() {
        return statusName;
    }

    public void setStatusName(List<String> statusName) {
        this.statusName = statusName;
    }

    public StoryUserInfo getStoryUser() {
        return storyUser;
    }

    public void setStoryUser(StoryUserInfo storyUser) {
        this.storyUser = storyUser;
    }

    public CommentModel getCommentModel() {
        return commentModel;
    }

    public void setCommentModel(CommentModel commentModel) {
        this.commentModel = commentModel;
    }
}
