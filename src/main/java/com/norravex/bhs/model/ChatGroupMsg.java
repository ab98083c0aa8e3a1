/*
 * Mutable chat message addressed to a topic: a topic id, a sender account, a bizType string, a
 * single flag and a Msg payload.
 */
package com.norravex.bhs.model;

public class ChatGroupMsg {
    /**
     * A boxed Long, so a missing topic id is null.
     */
    private Long topicId;
    private String fromAccount;
    private String bizType;
    private boolean single;
    /**
     * The Msg payload is held by reference and is null until set.
     */
    private Msg msg;

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public boolean getSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }
}
