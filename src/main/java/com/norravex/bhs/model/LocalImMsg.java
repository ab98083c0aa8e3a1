/*
 * Flat, mutable record for one message between two accounts: an int id, bizType, from and to
 * accounts, sender nickname and avatar, version, msgId, timestamp, payload, extra and two int
 * flags. It mirrors LocalImGroupMsg except that toAccount replaces fromUserId and topicId, and all
 * accessors pass values through.
 */
package com.norravex.bhs.model;

public class LocalImMsg {
    private int id;
    private String bizType;
    private String fromAccount;
    private String fromNickname;
    private String fromAvatar;
    private String toAccount;
    /**
     * version and timestamp are primitive longs, so both read 0 when never set rather than null.
     */
    private long version;
    private String msgId;
    private long timestamp;
    /**
     * The payload text is opaque here; no encoding or parsing is applied.
     */
    private String payload;
    private String extra;
    /**
     * The flags are ints with no range check here; a setter call with 2 or -1 is stored as given.
     */
    private int isSingle;
    private int isRead;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(int isSingle) {
        this.isSingle = isSingle;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
