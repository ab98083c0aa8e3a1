/*
 * Bundles one page of answers to a question: the page count, a best reply held apart from the
 * others, and the reply list.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 *  答案解决
 */
public class QuestResolveBean {
    private int pageCount;
    /**
     * bestReply stays null until it is set, so readers must check it before use.
     */
    private ReplyDetailBean bestReply;
    private List<ReplyDetailBean> replyList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public ReplyDetailBean getBestReply() {
        return bestReply;
    }

    public void setBestReply(ReplyDetailBean bestReply) {
        this.bestReply = bestReply;
    }

    public List<ReplyDetailBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.replyList = replyList;
    }
}
