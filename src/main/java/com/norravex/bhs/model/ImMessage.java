/*
 * Implements IMessage. The constructor fixes text and type, which have no setters, and the
 * remaining fields, id, bizType, sender, time string, status, media path and duration, are filled
 * through setters afterward. getFromUser exposes the DefaultUser given to setUserInfo as an IUser.
 */
package com.norravex.bhs.model;

import com.evvino.imui.commons.models.IMessage;
import com.evvino.imui.commons.models.IUser;

public class ImMessage implements IMessage {
    private String text;
    private int type;
    private String imMsgId;
    private String bizType;
    /**
     * Stored as the concrete DefaultUser but returned only as IUser; the class has no getter of
     * the concrete type.
     */
    private DefaultUser userInfo;
    private String timeString;
    private MessageStatus messageStatus;
    private String mediaFilePath;
    /**
     * Primitive long, 0 when never set.
     */
    private long duration;

    public ImMessage(String text, int type) {
        this.text = text;
        this.type = type;
    }

    /**
     * Returns null until setUserInfo has been called.
     */
    @Override
    public IUser getFromUser() {
        return userInfo;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getImMsgId() {
        return imMsgId;
    }

    public void setImMsgId(String imMsgId) {
        this.imMsgId = imMsgId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setUserInfo(DefaultUser userInfo) {
        this.userInfo = userInfo;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMediaFilePath() {
        return mediaFilePath;
    }

    public void setMediaFilePath(String mediaFilePath) {
        this.mediaFilePath = mediaFilePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
