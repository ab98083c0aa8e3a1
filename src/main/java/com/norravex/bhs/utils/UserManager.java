/*
 * Keeps one MIMC user per process behind a lazily built singleton. newMIMCUser must run before any
 * sending, because both send methods return null while no user exists. A send builds a Msg stamped
 * with the logged-in profile and serializes it to UTF-8 JSON, then reports the same message to the
 * listener as if it had been received. The inner handler turns incoming packets back into Msg
 * objects and forwards acks and timeouts unchanged, so one listener sees both directions.
 */
package com.norravex.bhs.utils;

import com.google.gson.Gson;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.model.ChatGroupMsg;
import com.norravex.bhs.model.ChatMsg;
import com.norravex.bhs.model.Msg;
import com.norravex.bhs.model.User;
import com.xiaomi.mimc.MIMCGroupMessage;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCMessageHandler;
import com.xiaomi.mimc.MIMCOnlineMessageAck;
import com.xiaomi.mimc.MIMCServerAck;
import com.xiaomi.mimc.MIMCUser;
import com.xiaomi.mimc.common.MIMCConstant;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Holds the logged-in IM (MIMC) user. Each packet carries a Msg as JSON (id, time, payload, extra
 * and the sender's profile); incoming packets are unwrapped into ChatMsg / ChatGroupMsg for the
 * listener. What this user sends is also handed to the listener at once, the way it shows up in
 * the chat screens and in the local history.
 */
public class UserManager {

    /**
     * Created on the first getInstance call, which is synchronized so that two threads cannot
     * create two instances.
     */
    private static UserManager instance;
    private final Gson gson = new Gson();
    private MIMCUser mimcUser;
    /**
     * Only one listener at a time: setting another replaces it, and while it is null every event
     * is dropped.
     */
    private OnHandleMIMCMsgListener listener;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public MIMCUser getMIMCUser() {
        return mimcUser;
    }

    public void setHandleMIMCMsgListener(OnHandleMIMCMsgListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the current user (destroying it) with a new, not yet logged-in one for appAccount.
     */
    public MIMCUser newMIMCUser(String appAccount) {
        // The previous user is destroyed before the field is overwritten; after this, no reference
        // to it remains here.
        if (mimcUser != null) {
            mimcUser.destroy();
        }
        mimcUser = MIMCUser.newInstance(appAccount);
        // The lambda reads listener when a status change arrives, not when it is registered, so a
        // listener set later still gets status changes. The reason argument is dropped.
        mimcUser.registerOnlineStatusListener((status, reason) -> {
            if (listener != null) {
                listener.onHandleStatusChanged(status);
            }
        });
        mimcUser.registerMessageHandler(new MessageHandler());
        return mimcUser;
    }

    /**
     * One-to-one message. single false keeps it on this side only, shown as not delivered.
     */
    public String sendMsg(String toAppAccount, byte[] payload, String bizType, boolean single, String extra) {
        // Returns null, notifying no one, when newMIMCUser has not been called yet.
        if (mimcUser == null) {
            return null;
        }
        Msg msg = newMsg(payload, extra);
        // With single false the message never goes to the service, but the listener below still
        // receives it and the returned id is still valid.
        if (single) {
            mimcUser.sendMessage(toAppAccount, toBytes(msg), bizType);
        }
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setFromAccount(mimcUser.getAppAccount());
        chatMsg.setToAccount(toAppAccount);
        chatMsg.setBizType(bizType);
        chatMsg.setSingle(single);
        chatMsg.setMsg(msg);
        if (listener != null) {
            listener.onHandleMessage(chatMsg);
        }
        // A random UUID from newMsg, new on each call, which the caller gets to identify this
        // message.
        return msg.getMsgId();
    }

    /**
     * Message to the group topicId; the topic's name and avatar and the sender's group nickname
     * travel with it.
     */
    public String sendGroupMsg(long topicId, String topicName, String topicAvatar, String nickName, byte[] payload,
                               String bizType, boolean single, String extra) {
        if (mimcUser == null) {
            return null;
        }
        Msg msg = newMsg(payload, extra);
        // Replaces the login nickname that newMsg filled in with the sender's nickname in this
        // group.
        msg.setFromNickname(nickName);
        msg.setFromTopicName(topicName);
        msg.setFromTopicAvatar(topicAvatar);
        // Unlike in sendMsg, the packet goes out whatever single is; single is only copied into
        // the echoed ChatGroupMsg.
        mimcUser.sendGroupMessage(topicId, toBytes(msg), bizType);
        ChatGroupMsg groupMsg = new ChatGroupMsg();
        groupMsg.setTopicId(topicId);
        groupMsg.setFromAccount(mimcUser.getAppAccount());
        groupMsg.setBizType(bizType);
        groupMsg.setSingle(single);
        groupMsg.setMsg(msg);
        if (listener != null) {
            listener.onHandleGroupMessage(groupMsg);
        }
        return msg.getMsgId();
    }

    /**
     * Builds the envelope: a fresh UUID, the current time as both timestamp and version, the
     * payload and extra, and the sender's id, nickname and avatar when someone is logged in. With
     * no login user, those sender fields stay unset.
     */
    private Msg newMsg(byte[] payload, String extra) {
        long now = System.currentTimeMillis();
        Msg msg = new Msg();
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setTimestamp(now);
        msg.setVersion(now);
        msg.setPayload(payload);
        msg.setExtra(extra);
        User user = AichebaoApplication.getLoginUser();
        if (user != null) {
            msg.setFromUserId(user.getUserId());
            msg.setFromNickname(user.getNickName());
            msg.setFromAvatar(user.getAvatar());
        }
        return msg;
    }

    /**
     * The counterpart of toMsg: both use Gson and UTF-8, so a packet made here can be read back by
     * toMsg on the receiving side.
     */
    private byte[] toBytes(Msg msg) {
        return gson.toJson(msg).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A packet that fails to parse gives null instead of an exception, and the handlers then drop
     * it.
     */
    private Msg toMsg(byte[] packet) {
        try {
            return gson.fromJson(new String(packet, StandardCharsets.UTF_8), Msg.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Registered on each new user. It reads the outer listener at every callback, so changing the
     * listener later affects messages that are already in flight.
     */
    private class MessageHandler implements MIMCMessageHandler {

        @Override
        public void handleMessage(MIMCMessage message) {
            Msg msg = toMsg(message.getPayload());
            if (msg == null || listener == null) {
                return;
            }
            ChatMsg chatMsg = new ChatMsg();
            chatMsg.setFromAccount(message.getFromAccount());
            chatMsg.setToAccount(message.getToAccount());
            chatMsg.setBizType(message.getBizType());
            // Incoming one-to-one messages are always marked single, because they came through the
            // service.
            chatMsg.setSingle(true);
            chatMsg.setMsg(msg);
            listener.onHandleMessage(chatMsg);
        }

        @Override
        public void handleGroupMessage(MIMCGroupMessage message) {
            Msg msg = toMsg(message.getPayload());
            if (msg == null || listener == null) {
                return;
            }
            ChatGroupMsg groupMsg = new ChatGroupMsg();
            groupMsg.setTopicId(message.getTopicId());
            groupMsg.setFromAccount(message.getFromAccount());
            groupMsg.setBizType(message.getBizType());
            // Group messages are marked not single on receipt, since the sender's flag is not part
            // of the packet.
            groupMsg.setSingle(false);
            groupMsg.setMsg(msg);
            listener.onHandleGroupMessage(groupMsg);
        }

        @Override
        public void handleServerAck(MIMCServerAck serverAck) {
            // Acks and timeouts pass the library's own objects through unchanged, with no parsing.
            if (listener != null) {
                listener.onHandleServerAck(serverAck);
            }
        }

        @Override
        public void handleSendMessageTimeout(MIMCMessage message) {
            if (listener != null) {
                listener.onHandleSendMessageTimeout(message);
            }
        }

        @Override
        public void handleSendGroupMessageTimeout(MIMCGroupMessage message) {
            if (listener != null) {
                listener.onHandleSendGroupMessageTimeout(message);
            }
        }

        @Override
        public void handleOnlineMessageAck(MIMCOnlineMessageAck ack) {
            if (listener != null) {
                listener.onHandleOnlineMessageAck(ack);
            }
        }
    }

    /**
     * Everything the IM layer reports. Group-management and history results are strings from the
     * service, with success.
     */
    public interface OnHandleMIMCMsgListener {
        void onHandleMessage(ChatMsg chatMsg);

        void onHandleGroupMessage(ChatGroupMsg chatGroupMsg);

        void onHandleStatusChanged(MIMCConstant.OnlineStatus status);

        void onHandleServerAck(MIMCServerAck serverAck);

        void onHandleCreateGroup(String groupId, boolean success);

        void onHandleQueryGroupInfo(String groupInfo, boolean success);

        void onHandleQueryGroupsOfAccount(String accountInfo, boolean success);

        void onHandleJoinGroup(String result, boolean success);

        void onHandleQuitGroup(String result, boolean success);

        void onHandleKickGroup(String result, boolean success);

        void onHandleUpdateGroup(String result, boolean success);

        void onHandleDismissGroup(String result, boolean success);

        void onHandleSendMessageTimeout(MIMCMessage message);

        void onHandleSendGroupMessageTimeout(MIMCGroupMessage groupMessage);

        void onHandlePullP2PHistory(String result, boolean success);

        void onHandlePullP2THistory(String result, boolean success);

        void onPullNotification();

        void onHandleOnlineMessageAck(MIMCOnlineMessageAck onlineMessageAck);
    }
}
