/*
 * Message record with an id, version, timestamp, a binary payload, extra text, and sender and
 * topic display fields; values pass through the accessors unchanged.
 */
package com.norravex.bhs.model;

public class Msg {
    private String msgId;
    private long version;
    private long timestamp;
    /**
     * The array is stored and returned by reference, not copied, so writing into the array
     * returned by getPayload changes this object's payload too, and the caller of setPayload can
     * still change it afterward.
     */
    private byte[] payload;
    private String extra;
    /**
     * Boxed id, null when unset, while version and timestamp are primitives that default to 0.
     */
    private Long fromUserId;
    private String fromNickname;
    private String fromAvatar;
    /**
     * Topic name and avatar sit beside the sender fields and stay null unless their setters are
     * called.
     */
    private String fromTopicName;
    private String fromTopicAvatar;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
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

    public String getFromTopicName() {
        return fromTopicName;
    }

    public void setFromTopicName(String fromTopicName) {
        this.fromTopicName = fromTopicName;
    }

    public String getFromTopicAvatar() {
        return fromTopicAvatar;
    }

    public void setFromTopicAvatar(String fromTopicAvatar) {
        this.fromTopicAvatar = fromTopicAvatar;
    }
}
