/*
 * Holds one reply to post: the story it belongs to, a parent id, the text, a list of image
 * strings, a column status and a ticket string. Each getter returns exactly the object its setter
 * stored, so the images list is shared with the caller rather than copied.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class ReplyBean {
    private String storyId;
    /**
     * A plain string; nothing here ties it to storyId or requires it to be set.
     */
    private String parentId;
    private String content;
    private List<String> images;
    private int columnsStatus;
    private String ticket;

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public int getColumnsStatus() {
        return columnsStatus;
    }

    public void setColumnsStatus(int columnsStatus) {
        this.columnsStatus = columnsStatus;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
