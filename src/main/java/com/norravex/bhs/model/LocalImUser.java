/*
 * Mutable record pairing a from account and a to account with the sender's nickname and avatar, a
 * type, a timestamp, a payload, a newCount counter and a preformatted update time; accessors store
 * and return values unchanged.
 */
package com.norravex.bhs.model;

public class LocalImUser {
    private int id;
    private String fromAccount;
    private String fromNickname;
    private String fromAvatar;
    private String toAccount;
    private String type;
    private long timestamp;
    private String payload;
    /**
     * Primitive int counter starting at 0. The setter replaces it, so incrementing means reading
     * with getNewCount, adding and setting back, which is not atomic if two threads do it.
     */
    private int newCount;
    /**
     * Kept as display-ready text and not derived from timestamp here, so the two can disagree if
     * only one is updated.
     */
    private String updateTimeFormat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public String getUpdateTimeFormat() {
        return updateTimeFormat;
    }

    public void setUpdateTimeFormat(String updateTimeFormat) {
        this.updateTimeFormat = updateTimeFormat;
    }
}
