// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.commons.models;

/**
 * One row of MsgListAdapter. getType() is a MessageType ordinal.
 */
public interface IMessage {

    enum MessageType {
        EVENT,
        SEND_TEXT,
        RECEIVE_TEXT,
        SEND_IMAGE,
        RECEIVE_IMAGE,
        SEND_VOICE,
        RECEIVE_VOICE,
        SEND_VIDEO,
        RECEIVE_VIDEO
    }

    enum MessageStatus {
        SEND_SUCCEED,
        SEND_FAILED,
        RECEIVE_SUCCEED
    }

    int getType();

    IUser getFromUser();

    /** Shown above the message when not empty. */
    String getTimeString();

    MessageStatus getMessageStatus();

    /** Text of a text message; HTML for an EVENT notice. */
    String getText();

    /** Path or URL of an image, voice or video message. */
    String getMediaFilePath();

    /** Voice length in seconds. */
    long getDuration();
}
