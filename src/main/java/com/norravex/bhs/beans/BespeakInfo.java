/*
 * Plain holder of a notice's title, content and time; createTime is a boxed Long that stays null
 * when absent, so it needs a null check before unboxing.
 */
package com.norravex.bhs.beans;

/**
 * One service booking notice.
 */
public class BespeakInfo {
    private String title;
    private Long createTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
