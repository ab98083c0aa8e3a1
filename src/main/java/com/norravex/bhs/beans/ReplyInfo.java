/*
 * Holds one reply as it is shown: the author's name, the text, a creation time, a list of image
 * strings and an int status.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class ReplyInfo {
    private String userName;
    private String content;
    /**
     * A boxed Long, so unlike the int status it can be null when no value was set; unboxing it to
     * a long without a check throws NullPointerException.
     */
    private Long createTime;
    private List<String> images;
    private int status;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
