/*
 * Holds one entry's head data: an int id, a title, content text, an int count and an image string,
 * each with a plain getter and setter. Nothing is computed or checked, so headCounts stays 0 and
 * the strings stay null until set.
 */
package com.norravex.bhs.beans;

public class TopicListHeadDataBean {
    private int headId;
    private String headTitle;
    private String headContent;
    private int headCounts;
    private String headImg;

    public int getHeadId() {
        return headId;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public String getHeadContent() {
        return headContent;
    }

    public void setHeadContent(String headContent) {
        this.headContent = headContent;
    }

    public int getHeadCounts() {
        return headCounts;
    }

    public void setHeadCounts(int headCounts) {
        this.headCounts = headCounts;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
