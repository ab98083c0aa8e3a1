/*
 * Pairs the bestReply ReplyDetailInfo with a ReplyNewInfo reply list; both references start null
 * and are stored and returned exactly as given.
 */
package com.norravex.bhs.beans;

public class ReplyInfoBean {
    private ReplyDetailInfo bestReply;//故事详情
    private ReplyNewInfo replyList;

    public ReplyDetailInfo getBestReply() {
        return bestReply;
    }

    public void setBestReply(ReplyDetailInfo bestReply) {
        this.bestReply = bestReply;
    }

    public ReplyNewInfo getReplyList() {
        return replyList;
    }

    public void setReplyList(ReplyNewInfo replyList) {
        this.replyList = replyList;
    }
}
