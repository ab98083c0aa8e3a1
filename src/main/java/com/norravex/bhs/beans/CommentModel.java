/*
 * Holds four int counters behind plain accessors; each starts at 0, and its setter replaces the
 * value rather than adding to it.
 */
package com.norravex.bhs.beans;

public class CommentModel {

    /**
     * A primitive int cannot be null, so an absent count and a real zero both read as 0.
     */
    private int goodCount;//点赞数
    private int reportCount;//举报数
    private int browseCount;//浏览数
    private int replyCount;//评论数

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
}
