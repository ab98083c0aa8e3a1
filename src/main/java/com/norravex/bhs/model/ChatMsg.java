/*
 * Mutable chat message addressed to an account rather than a topic: fromAccount, toAccount,
 * bizType, a single flag and a Msg payload.
 */
package com.norravex.bhs.model;

public class ChatMsg {
    private String fromAccount;
    /**
     * Shares bizType, single and msg with ChatGroupMsg; the two differ only in having toAccount or
     * topicId.
     */
    private String toAccount;
    private String bizType;
    private boolean single;
    private Msg msg;

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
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
