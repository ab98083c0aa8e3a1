/*
 * Converts stored chat records into the ImMessage objects the chat UI renders, and builds the
 * long-press action menus and local tip messages used by the private and group chat screens. The
 * two imConvert overloads pick a message type from the record's business type and from whether the
 * sender is the logged-in user. They fill in sender profile, media path, duration and status. Both
 * overloads read and advance lastTimeStamp on the matching chat activity, so records must be
 * converted in chronological order for the timestamp labels to come out right. The long-press
 * handlers delete or recall through MsgHelper and then update the open chat activity, if there is
 * one.
 */
package com.norravex.bhs.utils;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.model.ChatGroupMsg;
import com.norravex.bhs.model.ChatMsg;
import com.norravex.bhs.model.DefaultUser;
import com.norravex.bhs.model.Group;
import com.norravex.bhs.model.ImMessage;
import com.norravex.bhs.model.UserDetail;
import com.norravex.bhs.ui.ImGroupChatActivity;
import com.norravex.bhs.ui.ImUserChatActivity;
import com.evvino.imui.commons.models.IMessage;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stateless helper holding only static methods; the only state it touches is the lastTimeStamp
 * field and the singleton instances of the two chat activities.
 */
public class ImMessageUtils {

    /**
     * Maps one private-chat record to a UI message, or returns null for a business type other than
     * EVENT, TEXT, PIC_FILE, AUDIO_FILE or VIDEO_FILE. userDetail supplies the other party's
     * profile and is only read when the sender is not the logged-in user. chatMsg, its inner
     * message and its business type must be non-null, because every branch dereferences them.
     */
    public static ImMessage imConvert(ChatMsg chatMsg, UserDetail userDetail) {

        // Set to true only when this record starts a new time group; only the TEXT and media
        // branches act on it, and EVENT messages never get a time label.
        boolean display_time = false;
        // With no live private chat activity, no message gets a time label and lastTimeStamp is
        // left alone, so converting history with the screen closed produces no timestamps.
        if (ImUserChatActivity.getInstance() != null) {
            // The gap is measured from the last timestamp that was shown, not from the previous
            // message. With lastTimeStamp 1,000,000 ms, messages at 1,100,000 and 1,130,000 give
            // gaps of 100,000 and 130,000. Only the second gets a label.
            long timeDifference = chatMsg.getMsg().getTimestamp() - ImUserChatActivity.getInstance().lastTimeStamp;
            // 2 * 60 * 1000 is 120,000 ms, two minutes. The comparison is strict, so a gap of
            // exactly 120,000 ms shows no label. An older record gives a negative gap and never
            // shows one.
            if (timeDifference > 2 * 60 * 1000) {
                //更新最后一条聊天时间
                ImUserChatActivity.getInstance().lastTimeStamp = chatMsg.getMsg().getTimestamp();
                // The update above runs before the business type is checked, so even an EVENT
                // record or an unrecognised type moves lastTimeStamp forward without producing a
                // visible label.
                display_time = true;
            }
        }

        // The payload bytes are decoded as UTF-8 and used as the message text. EVENT uses a single
        // message type for both directions, so only the user info and the status tell the two
        // sides apart.
        if (chatMsg.getBizType().equals("EVENT")) {
            ImMessage imMessage;
            // Ownership is decided by comparing the sender's IM account with the logged-in user's
            // IM account. A null fromAccount would throw here, and a null login user would as
            // well.
            if (chatMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        new String(chatMsg.getMsg().getPayload(), StandardCharsets.UTF_8),
                        IMessage.MessageType.EVENT.ordinal());
                // The IM message id is carried over so that later delete and recall actions can
                // find the stored record by id.
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                // Own messages always show the logged-in user's id, nickname and avatar, not any
                // profile data held on the record.
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                // Own events are always marked sent successfully; the single flag consulted by the
                // TEXT and media branches is not checked here.
                imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
            } else {
                //他人的
                imMessage = new ImMessage(
                        new String(chatMsg.getMsg().getPayload(), StandardCharsets.UTF_8),
                        IMessage.MessageType.EVENT.ordinal());
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                // Incoming private messages take their profile from the userDetail argument, so a
                // null userDetail throws only on this side of the branch.
                imMessage.setUserInfo(new DefaultUser(
                        userDetail.getUserId(),
                        userDetail.getNickName(),
                        userDetail.getAvatar()
                ));
                // Incoming messages are always marked as received successfully; there is no
                // failure state on the receive side.
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        } else if (chatMsg.getBizType().equals("TEXT")) {
            // TEXT records become SEND_TEXT or RECEIVE_TEXT depending on the sender. Their text is
            // the UTF-8 payload, and they get a time label when display_time was set above.
            ImMessage imMessage;
            // Same ownership test as the EVENT branch; every branch repeats it instead of
            // computing it once.
            if (chatMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        new String(chatMsg.getMsg().getPayload(), StandardCharsets.UTF_8),
                        IMessage.MessageType.SEND_TEXT.ordinal());
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                // The label is stored on the message itself, so the adapter shows it only for the
                // record that opened a new two-minute window.
                if (display_time) {
                    // Pattern month-day hour:minute with no year, in the device's default locale;
                    // a new formatter is built on each call. The epoch-millisecond value is
                    // converted to a Date by DateUtils before formatting.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(chatMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // For own messages in private chat the record's single flag selects the status:
                // true gives SEND_SUCCEED and false gives SEND_FAILED, so the UI can show a failed
                // send.
                if (chatMsg.getSingle()) {
                    imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                } else {
                    imMessage.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                }
            } else {
                //他人的
                imMessage = new ImMessage(
                        new String(chatMsg.getMsg().getPayload(), StandardCharsets.UTF_8),
                        IMessage.MessageType.RECEIVE_TEXT.ordinal());
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        userDetail.getUserId(),
                        userDetail.getNickName(),
                        userDetail.getAvatar()
                ));
                // Same time-label rule as the own-message side, using the record's own timestamp.
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(chatMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // Received text is always RECEIVE_SUCCEED regardless of the single flag.
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        } else if (chatMsg.getBizType().equals("PIC_FILE")) {
            // Image records get empty message text, and the payload is treated as the file path or
            // URL of the media rather than displayable text.
            ImMessage imMessage;
            if (chatMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.SEND_IMAGE.ordinal());
                // From here on each media branch fills id, business type, sender, optional time
                // label, media path and status, in that order.
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(chatMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // The no-charset String constructor uses the platform default charset, which on
                // Android is UTF-8, so this decodes the same as the explicit UTF-8 form used on
                // the receiving side.
                imMessage.setMediaFilePath(new String(chatMsg.getMsg().getPayload()));
                // As with own text, the single flag decides between sent and failed for an own
                // image.
                if (chatMsg.getSingle()) {
                    imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                } else {
                    imMessage.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                }
            } else {
                //他人的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.RECEIVE_IMAGE.ordinal());
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        userDetail.getUserId(),
                        userDetail.getNickName(),
                        userDetail.getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(chatMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // The incoming image path is decoded with an explicit UTF-8 charset; the status is
                // always received.
                imMessage.setMediaFilePath(new String(chatMsg.getMsg().getPayload(), StandardCharsets.UTF_8));
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        } else if (chatMsg.getBizType().equals("AUDIO_FILE")) {
            // Voice records carry the audio file path in the payload and the clip length in the
            // extra field.
            ImMessage imMessage;
            if (chatMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.SEND_VOICE.ordinal());
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(chatMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                imMessage.setMediaFilePath(new String(chatMsg.getMsg().getPayload()));
                // Extra is parsed as a decimal integer, and the int result widens to long because
                // the other operand is 0L. A null extra gives 0. A value such as "12" gives 12. A
                // non-numeric value throws NumberFormatException out of imConvert.
                imMessage.setDuration(chatMsg.getMsg().getExtra() != null ? Integer.parseInt(chatMsg.getMsg().getExtra()) : 0L);
                // Voice sent by the logged-in user follows the same single-flag rule as own text
                // and images.
                if (chatMsg.getSingle()) {
                    imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                } else {
                    imMessage.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                }
            } else {
                //他人的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.RECEIVE_VOICE.ordinal());
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        userDetail.getUserId(),
                        userDetail.getNickName(),
                        userDetail.getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(chatMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                imMessage.setMediaFilePath(new String(chatMsg.getMsg().getPayload(), StandardCharsets.UTF_8));
                // Same duration rule on the receiving side: null extra becomes 0 and any
                // non-numeric extra throws.
                imMessage.setDuration(chatMsg.getMsg().getExtra() != null ? Integer.parseInt(chatMsg.getMsg().getExtra()) : 0L);
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        } else if (chatMsg.getBizType().equals("VIDEO_FILE")) {
            // Video records carry only a media path; no duration is read from extra, unlike the
            // voice branch.
            ImMessage imMessage;
            if (chatMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.SEND_VIDEO.ordinal());
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(chatMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // Own video path decoded with the platform default charset, and the single flag
                // then sets the status.
                imMessage.setMediaFilePath(new String(chatMsg.getMsg().getPayload()));
                if (chatMsg.getSingle()) {
                    imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                } else {
                    imMessage.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                }
            } else {
                //他人的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.RECEIVE_VIDEO.ordinal());
                imMessage.setImMsgId(chatMsg.getMsg().getMsgId());
                imMessage.setBizType(chatMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        userDetail.getUserId(),
                        userDetail.getNickName(),
                        userDetail.getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(chatMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // Incoming video path, also decoded with the default charset; the status is always
                // received.
                imMessage.setMediaFilePath(new String(chatMsg.getMsg().getPayload()));
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        }
        // Reached for any other business type, including the RECALL type sent by the long-press
        // handlers. Callers must check for null before adding the result to the list.
        return null;
    }

    /**
     * Group counterpart of the private-chat overload. Incoming senders are taken from the fields
     * carried on each message, and group is never read in this body. The time-grouping state lives
     * on the group chat activity, so private and group conversations keep separate windows.
     */
    public static ImMessage imConvert(ChatGroupMsg groupMsg, Group group) {

        // Same two-minute grouping rule as the private overload, applied to the group chat
        // activity's lastTimeStamp.
        boolean display_time = false;
        // If the group chat screen is not alive, no group message gets a time label and its
        // lastTimeStamp stays as it was.
        if (ImGroupChatActivity.getInstance() != null) {
            long timeDifference = groupMsg.getMsg().getTimestamp() - ImGroupChatActivity.getInstance().lastTimeStamp;
            // Same 120,000 ms threshold; a gap of 130,000 ms sets the flag, a gap of 120,000 ms
            // does not.
            if (timeDifference > 2 * 60 * 1000) {
                //更新最后一条聊天时间
                ImGroupChatActivity.getInstance().lastTimeStamp = groupMsg.getMsg().getTimestamp();
                display_time = true;
            }
        }

        if (groupMsg.getBizType().equals("EVENT")) {
            ImMessage imMessage;
            // Own group messages are detected exactly as in private chat, by comparing IM accounts
            // with the login user.
            if (groupMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        new String(groupMsg.getMsg().getPayload(), StandardCharsets.UTF_8),
                        IMessage.MessageType.EVENT.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
            } else {
                //他人的
                imMessage = new ImMessage(
                        new String(groupMsg.getMsg().getPayload(), StandardCharsets.UTF_8),
                        IMessage.MessageType.EVENT.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                // In groups each incoming message carries its own sender id, nickname and avatar,
                // because a group has many senders and there is no single profile to pass in.
                imMessage.setUserInfo(new DefaultUser(
                        groupMsg.getMsg().getFromUserId(),
                        groupMsg.getMsg().getFromNickname(),
                        groupMsg.getMsg().getFromAvatar()
                ));
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        } else if (groupMsg.getBizType().equals("TEXT")) {
            ImMessage imMessage;
            // Group text uses the same SEND_TEXT and RECEIVE_TEXT types and the same UTF-8
            // decoding as private text.
            if (groupMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        new String(groupMsg.getMsg().getPayload(), StandardCharsets.UTF_8),
                        IMessage.MessageType.SEND_TEXT.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(groupMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // In group chat own messages are always marked SEND_SUCCEED. The single flag is
                // not consulted in any group branch, so group messages never show the failed
                // state.
                imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
            } else {
                //他人的
                imMessage = new ImMessage(
                        new String(groupMsg.getMsg().getPayload(), StandardCharsets.UTF_8),
                        IMessage.MessageType.RECEIVE_TEXT.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        groupMsg.getMsg().getFromUserId(),
                        groupMsg.getMsg().getFromNickname(),
                        groupMsg.getMsg().getFromAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(groupMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        } else if (groupMsg.getBizType().equals("PIC_FILE")) {
            // Group image branch; empty text with the payload as media path, as in private chat.
            ImMessage imMessage;
            if (groupMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.SEND_IMAGE.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(groupMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // Own group image path, decoded with the default charset and then marked sent.
                imMessage.setMediaFilePath(new String(groupMsg.getMsg().getPayload()));
                imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
            } else {
                //他人的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.RECEIVE_IMAGE.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        groupMsg.getMsg().getFromUserId(),
                        groupMsg.getMsg().getFromNickname(),
                        groupMsg.getMsg().getFromAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(groupMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // Incoming group image path, also decoded with the default charset.
                imMessage.setMediaFilePath(new String(groupMsg.getMsg().getPayload()));
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        } else if (groupMsg.getBizType().equals("AUDIO_FILE")) {
            // Group voice branch. The duration comes from extra under the same parse rule as in
            // private chat.
            ImMessage imMessage;
            if (groupMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.SEND_VOICE.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(groupMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                imMessage.setMediaFilePath(new String(groupMsg.getMsg().getPayload()));
                // Null extra gives 0; any non-numeric extra throws NumberFormatException out of
                // this overload.
                imMessage.setDuration(groupMsg.getMsg().getExtra() != null ? Integer.parseInt(groupMsg.getMsg().getExtra()) : 0L);
                // Marked sent without looking at the single flag, consistent with the other group
                // branches.
                imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
            } else {
                //他人的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.RECEIVE_VOICE.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        groupMsg.getMsg().getFromUserId(),
                        groupMsg.getMsg().getFromNickname(),
                        groupMsg.getMsg().getFromAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(groupMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                imMessage.setMediaFilePath(new String(groupMsg.getMsg().getPayload()));
                // Incoming group voice uses the same extra parsing, so it carries the same
                // exception risk for non-numeric values.
                imMessage.setDuration(groupMsg.getMsg().getExtra() != null ? Integer.parseInt(groupMsg.getMsg().getExtra()) : 0L);
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        } else if (groupMsg.getBizType().equals("VIDEO_FILE")) {
            // Group video branch: media path only, no duration.
            ImMessage imMessage;
            if (groupMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                // 自已的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.SEND_VIDEO.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        AichebaoApplication.getLoginUser().getUserId(),
                        AichebaoApplication.getLoginUser().getNickName(),
                        AichebaoApplication.getLoginUser().getAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(groupMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                // The path bytes are decoded with the default charset, as in every group media
                // branch.
                imMessage.setMediaFilePath(new String(groupMsg.getMsg().getPayload()));
                imMessage.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
            } else {
                //他人的
                imMessage = new ImMessage(
                        "",
                        IMessage.MessageType.RECEIVE_VIDEO.ordinal());
                imMessage.setImMsgId(groupMsg.getMsg().getMsgId());
                imMessage.setBizType(groupMsg.getBizType());
                imMessage.setUserInfo(new DefaultUser(
                        groupMsg.getMsg().getFromUserId(),
                        groupMsg.getMsg().getFromNickname(),
                        groupMsg.getMsg().getFromAvatar()
                ));
                if (display_time) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                    String formattedDate = dateFormat.format(DateUtils.getDateViaTimeStamp(groupMsg.getMsg().getTimestamp()));
                    imMessage.setTimeString(formattedDate);
                }
                imMessage.setMediaFilePath(new String(groupMsg.getMsg().getPayload()));
                imMessage.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED);
            }
            return imMessage;
        }
        // Unrecognised group business types produce null, so the caller must filter them out.
        return null;
    }


    /**
     * Shows a bottom menu whose entries depend on the message type: copy for text, recall for own
     * messages, and delete for all four handled groups. Each destructive entry opens a confirm
     * dialog first. Only the dialog's OK listener changes anything, so cancelling leaves both
     * storage and UI untouched. EVENT messages match no branch, and nothing is shown for them.
     */
    public static void ImChatMsgLongClickListener(final AppCompatActivity context, final ImMessage message) {
        // Own text offers three entries; the index passed to onClick is the position in the array,
        // so 0 copy, 1 delete, 2 recall.
        if (message.getType() == IMessage.MessageType.SEND_TEXT.ordinal()) {
            //复制//删除//撤回
            BottomMenu.show(context, "请选择操作", new String[]{"复制", "删除", "撤回"},
                    new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Copy acts at once with no confirmation, since it changes no stored
                            // data.
                            if (index == 0) {
                                // Copies the message's display text to the clipboard through the
                                // project's helper, using the passed activity as context.
                                CommonUtils.CopyClipboard(context, message.getText());
                            } else if (index == 1) {
                                // Delete is confirmed through a dialog whose OK button runs the
                                // deletion; the cancel button has no listener attached.
                                MessageDialog.show(context,
                                        "删除消息", "确定删除该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteMessageByMsgId(context, message.getImMsgId());
                                                // Storage is deleted first, and then the on-screen
                                                // list is updated only if the private chat activity
                                                // still exists and is not destroyed. This avoids
                                                // touching a torn-down screen when the long-press
                                                // context is a different activity.
                                                if (ImUserChatActivity.getInstance() != null &&
                                                        !ImUserChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImUserChatActivity.getInstance().deleteMessage(message);
                                                }
                                                // The same false value is returned from every OK
                                                // listener in this class.
                                                return false;
                                            }
                                        });
                            } else if (index == 2) {
                                // Recall uses the same confirm pattern; on OK the local record is
                                // removed before any network step.
                                MessageDialog.show(context,
                                        "撤回消息", "确定撤回该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteMessageByMsgId(context, message.getImMsgId());
                                                // The RECALL message and the UI removal both go
                                                // through the live chat activity, so with that
                                                // screen closed only the local deletion happens.
                                                if (ImUserChatActivity.getInstance() != null &&
                                                        !ImUserChatActivity.getInstance().isDestroyed()) {
                                                    // Sends a message of business type RECALL whose
                                                    // first argument is the id of the message being
                                                    // recalled and whose payload is empty; imConvert
                                                    // returns null for this type.
                                                    ImUserChatActivity.getInstance().sendMessage(message.getImMsgId(), "RECALL", "");
                                                    // Removes the bubble from the visible list after the
                                                    // recall has been sent.
                                                    ImUserChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            }
                        }
                    }
            );
        }
        // Received text offers only copy and delete, because recall applies only to messages the
        // user sent.
        if (message.getType() == IMessage.MessageType.RECEIVE_TEXT.ordinal()) {
            //复制//删除
            BottomMenu.show(context, "请选择操作", new String[]{"复制", "删除"},
                    new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {
                                CommonUtils.CopyClipboard(context, message.getText());
                            } else if (index == 1) {
                                MessageDialog.show(context,
                                        "删除消息", "确定删除该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteMessageByMsgId(context, message.getImMsgId());
                                                if (ImUserChatActivity.getInstance() != null &&
                                                        !ImUserChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImUserChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            }
                        }
                    }
            );
        }
        // Own image, voice and video share one menu with no copy entry, because their text is
        // empty and the content is a media path.
        if (message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_VOICE.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()
        ) {
            //删除/撤回
            BottomMenu.show(context, "请选择操作", new String[]{"删除", "撤回"},
                    new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // With the entries ordered delete then recall, index 0 is delete here,
                            // not copy as in the text menus.
                            if (index == 0) {
                                MessageDialog.show(context,
                                        "删除消息", "确定删除该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteMessageByMsgId(context, message.getImMsgId());
                                                if (ImUserChatActivity.getInstance() != null &&
                                                        !ImUserChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImUserChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            } else if (index == 1) {
                                MessageDialog.show(context,
                                        "撤回消息", "确定撤回该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                // In this branch the RECALL is sent first, before
                                                // the local delete, and through getInstance()
                                                // directly rather than inside the liveness check
                                                // below.
                                                ImUserChatActivity.getInstance().sendMessage(message.getImMsgId(), "RECALL", "");
                                                //删除消息
                                                MsgHelper.DeleteMessageByMsgId(context, message.getImMsgId());
                                                // After the recall, the bubble is removed only if
                                                // the private chat screen is still alive.
                                                if (ImUserChatActivity.getInstance() != null &&
                                                        !ImUserChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImUserChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            }
                        }
                    }
            );
        }
        // Received media gets a single delete entry; the only index that can arrive is 0.
        if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_VOICE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal()
        ) {
            //删除
            BottomMenu.show(context, "请选择操作", new String[]{"删除"},
                    new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // The only entry is delete, so index 0 opens the delete confirmation.
                            if (index == 0) {
                                MessageDialog.show(context,
                                        "删除消息", "确定删除该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteMessageByMsgId(context, message.getImMsgId());
                                                if (ImUserChatActivity.getInstance() != null &&
                                                        !ImUserChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImUserChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            }
                        }
                    }
            );
        }
    }

    /**
     * Group twin of the private long-press handler with the same menus and index order. Deletions
     * go through the group-message delete in MsgHelper, and UI updates go to the group chat
     * activity.
     */
    public static void ImGroupChatMsgLongClickListener(final AppCompatActivity context, final ImMessage message) {
        // Own group text: 0 copy, 1 delete, 2 recall, matching the private menu.
        if (message.getType() == IMessage.MessageType.SEND_TEXT.ordinal()) {
            //复制//删除//撤回
            BottomMenu.show(context, "请选择操作", new String[]{"复制", "删除", "撤回"},
                    new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {
                                CommonUtils.CopyClipboard(context, message.getText());
                            } else if (index == 1) {
                                MessageDialog.show(context,
                                        "删除消息", "确定删除该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteGroupMessageByMsgId(context, message.getImMsgId());
                                                // Same liveness guard as the private handler, but
                                                // checked on the group chat activity.
                                                if (ImGroupChatActivity.getInstance() != null &&
                                                        !ImGroupChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImGroupChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            } else if (index == 2) {
                                MessageDialog.show(context,
                                        "撤回消息", "确定撤回该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteGroupMessageByMsgId(context, message.getImMsgId());
                                                if (ImGroupChatActivity.getInstance() != null &&
                                                        !ImGroupChatActivity.getInstance().isDestroyed()) {
                                                    // The group RECALL carries the recalled message id
                                                    // and an empty payload, and is sent through the
                                                    // group chat activity.
                                                    ImGroupChatActivity.getInstance().sendMessage(message.getImMsgId(), "RECALL", "");
                                                    ImGroupChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            }
                        }
                    }
            );
        }
        // Received group text: copy and delete only.
        if (message.getType() == IMessage.MessageType.RECEIVE_TEXT.ordinal()) {
            //复制//删除
            BottomMenu.show(context, "请选择操作", new String[]{"复制", "删除"},
                    new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {
                                CommonUtils.CopyClipboard(context, message.getText());
                            } else if (index == 1) {
                                MessageDialog.show(context,
                                        "删除消息", "确定删除该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteGroupMessageByMsgId(context, message.getImMsgId());
                                                // Removes the bubble only while the group chat
                                                // screen is alive.
                                                if (ImGroupChatActivity.getInstance() != null &&
                                                        !ImGroupChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImGroupChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            }
                        }
                    }
            );
        }
        // Own group media: 0 delete, 1 recall.
        if (message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_VOICE.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()
        ) {
            //删除/撤回
            BottomMenu.show(context, "请选择操作", new String[]{"删除", "撤回"},
                    new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {
                                MessageDialog.show(context,
                                        "删除消息", "确定删除该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteGroupMessageByMsgId(context, message.getImMsgId());
                                                if (ImGroupChatActivity.getInstance() != null &&
                                                        !ImGroupChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImGroupChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            } else if (index == 1) {
                                MessageDialog.show(context,
                                        "撤回消息", "确定撤回该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            // As in the private media branch, the RECALL is sent
                                            // before the local group record is deleted.
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //发送撤回消息
                                                ImGroupChatActivity.getInstance().sendMessage(message.getImMsgId(), "RECALL", "");
                                                //删除消息
                                                MsgHelper.DeleteGroupMessageByMsgId(context, message.getImMsgId());
                                                // Only the UI removal is guarded by the group
                                                // screen's liveness check.
                                                if (ImGroupChatActivity.getInstance() != null &&
                                                        !ImGroupChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImGroupChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            }
                        }
                    }
            );
        }
        // Received group media: a single delete entry at index 0.
        if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_VOICE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal()
        ) {
            //删除
            BottomMenu.show(context, "请选择操作", new String[]{"删除"},
                    new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Deletes the stored group record, then removes the bubble from the
                            // list if the group screen is still open.
                            if (index == 0) {
                                MessageDialog.show(context,
                                        "删除消息", "确定删除该消息？",
                                        "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                //删除消息
                                                MsgHelper.DeleteGroupMessageByMsgId(context, message.getImMsgId());
                                                if (ImGroupChatActivity.getInstance() != null &&
                                                        !ImGroupChatActivity.getInstance().isDestroyed()) {
                                                    //UI删除消息
                                                    ImGroupChatActivity.getInstance().deleteMessage(message);
                                                }
                                                return false;
                                            }
                                        });
                            }
                        }
                    }
            );
        }
    }

    /**
     * Builds a local-only EVENT tip telling a non-friend how many messages they may send, with an
     * inline add-friend prompt. It is attributed to the given user and marked sent, so it renders
     * like any converted EVENT message.
     */
    public static ImMessage getAddFriendTipsMessage(int message_limit, Long userId, String nickName, String avatar) {
        // The limit is substituted with %d; for message_limit 3 the text says a non-friend can
        // send only 3 messages. The trailing phrase is wrapped in a font tag that sets its color.
        String str = String.format("非好友只能发送%d条消息，立即 <font color=#387CF7>加TA好友</font>", message_limit);
        ImMessage message = new ImMessage(str, IMessage.MessageType.EVENT.ordinal());
        // The id is "EVENT-" followed by a random UUID, so each call yields a fresh id and
        // repeated tips never share one.
        message.setImMsgId(String.format("%s-%s", "EVENT", java.util.UUID.randomUUID().toString()));
        message.setBizType("EVENT");
        message.setUserInfo(new DefaultUser(
                userId,
                nickName,
                avatar
        ));
        // Local tips are marked sent successfully so that no failure indicator appears for them.
        message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
        return message;
    }

    /**
     * Builds a fixed EVENT tip suggesting the user follow the other party to receive their
     * activity updates. Only the sender fields vary between calls.
     */
    public static ImMessage getFollowMessage(Long userId, String nickName, String avatar) {
        // The "follow" phrase is wrapped in the same colored font tag used by the other tips.
        String str = "<font color=#387CF7>关注对方</font> 可接收对方的动态更新";
        ImMessage message = new ImMessage(str, IMessage.MessageType.EVENT.ordinal());
        message.setImMsgId(String.format("%s-%s", "EVENT", java.util.UUID.randomUUID().toString()));
        message.setBizType("EVENT");
        message.setUserInfo(new DefaultUser(
                userId,
                nickName,
                avatar
        ));
        message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
        return message;
    }

    /**
     * Builds the EVENT tip shown when a send is rejected because the non-friend message limit was
     * reached. Its structure matches the add-friend tip, with different wording.
     */
    public static ImMessage getSendFailMessage(int message_limit, Long userId, String nickName, String avatar) {
        // For message_limit 3 the text reads as a failed send, noting that only 3 messages can be
        // sent to someone who is not a friend, followed by the colored add-friend phrase.
        String str = String.format("发送失败，非对方好友只能发送%d条消息，<font color=#387CF7>加TA好友</font>", message_limit);
        ImMessage message = new ImMessage(str, IMessage.MessageType.EVENT.ordinal());
        message.setImMsgId(String.format("%s-%s", "EVENT", java.util.UUID.randomUUID().toString()));
        message.setBizType("EVENT");
        message.setUserInfo(new DefaultUser(
                userId,
                nickName,
                avatar
        ));
        message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
        return message;
    }

    /**
     * General form of the tip factories. The caller supplies the whole text, which is used
     * unchanged, including any markup it contains.
     */
    public static ImMessage getEventMessage(String str, Long userId, String nickName, String avatar) {
        // Wraps the supplied text as an EVENT message with a fresh id prefixed "EVENT-".
        ImMessage message = new ImMessage(str, IMessage.MessageType.EVENT.ordinal());
        message.setImMsgId(String.format("%s-%s", "EVENT", java.util.UUID.randomUUID().toString()));
        message.setBizType("EVENT");
        message.setUserInfo(new DefaultUser(
                userId,
                nickName,
                avatar
        ));
        // Marked sent, like every other locally built tip in this class.
        message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
        return message;
    }
}
