/*
 * Holds one story together with a reply's text and the replier's name: the story id, an int
 * status, the story text and a creation time.
 */
package com.norravex.bhs.beans;

public class StoryData {
    private String id;
    private int status;
    private String content;
    private String replyContent;
    private String replyUserName;
    /**
     * A boxed Long that can be null, while status is an int that reads 0 when unset; unboxing a
     * null createTime throws NullPointerException.
     */
    private Long createTime;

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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
