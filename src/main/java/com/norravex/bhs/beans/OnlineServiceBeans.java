/*
 * Holds one record made of a content string, a reply string, a list of image strings, an int
 * status and a creation time, with plain accessors and no logic.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class OnlineServiceBeans {
    private String content;
    private String replyContent;
    private List<String> images;
    private int status;
    /**
     * Primitive long, so a missing time reads 0 rather than null, unlike the boxed Long times in
     * several sibling beans.
     */
    private long createTime;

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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
