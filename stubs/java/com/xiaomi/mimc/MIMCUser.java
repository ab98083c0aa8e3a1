// Stand-in for the unserved MIMC cloud IM SDK: the cloud service can't be had, so this in-process stand-in
// delivers messages between users logged in within the same process (by app account; topic messages to every
// account that joined or sent to the topic). Messages to an offline account wait until it logs in.
package com.xiaomi.mimc;

import android.os.Handler;
import android.os.Looper;

import com.xiaomi.mimc.common.MIMCConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class MIMCUser {

    private static final Map<String, MIMCUser> ONLINE = new HashMap<>();
    private static final Map<String, List<Object>> PENDING = new HashMap<>();
    private static final Map<Long, Set<String>> TOPICS = new HashMap<>();
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final String appAccount;
    private volatile String token;
    private volatile boolean online;
    private boolean loggingIn;
    private boolean destroyed;
    private MIMCTokenFetcher tokenFetcher;
    private MIMCOnlineStatusListener statusListener;
    private MIMCMessageHandler messageHandler;

    private MIMCUser(String appAccount) {
        this.appAccount = appAccount;
    }

    public static MIMCUser newInstance(String appAccount) {
        return new MIMCUser(appAccount);
    }

    public String getAppAccount() {
        return appAccount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isOnline() {
        return online;
    }

    public void registerTokenFetcher(MIMCTokenFetcher fetcher) {
        tokenFetcher = fetcher;
    }

    public void registerOnlineStatusListener(MIMCOnlineStatusListener listener) {
        statusListener = listener;
    }

    public void registerMessageHandler(MIMCMessageHandler handler) {
        messageHandler = handler;
    }

    // Asynchronous: the token comes from the fetcher (or a new session id without one), then ONLINE is reported.
    public synchronized void login() {
        if (destroyed || online || loggingIn) {
            return;
        }
        loggingIn = true;
        final MIMCTokenFetcher fetcher = tokenFetcher;
        final String current = token;
        WORKER.execute(() -> {
            String t = current;
            String reason = null;
            if (t == null) {
                try {
                    // Without a registered fetcher, a random UUID serves as the token, so login
                    // still succeeds here; the real SDK gets its token only through the fetcher,
                    // from the app's own server.
                    t = fetcher != null ? fetcher.fetchToken() : UUID.randomUUID().toString();
                } catch (Exception e) {
                    reason = String.valueOf(e.getMessage());
                }
            }
            final String fetched = t;
            final String failure = reason != null ? reason : "token unavailable";
            MAIN.post(() -> finishLogin(fetched, failure));
        });
    }

    private void finishLogin(String fetched, String failure) {
        List<Object> waiting;
        synchronized (this) {
            loggingIn = false;
            if (destroyed) {
                return;
            }
            if (fetched == null) {
                report(MIMCConstant.OnlineStatus.OFFLINE, failure);
                return;
            }
            token = fetched;
            online = true;
        }
        synchronized (MIMCUser.class) {
            ONLINE.put(appAccount, this);
            waiting = PENDING.remove(appAccount);
        }
        report(MIMCConstant.OnlineStatus.ONLINE, "login");
        if (waiting != null) {
            for (Object m : waiting) {
                receive(m);
            }
        }
    }

    public void logout() {
        synchronized (this) {
            if (!online) {
                return;
            }
            online = false;
        }
        synchronized (MIMCUser.class) {
            if (ONLINE.get(appAccount) == this) {
                ONLINE.remove(appAccount);
            }
        }
        report(MIMCConstant.OnlineStatus.OFFLINE, "logout");
    }

    public void destroy() {
        logout();
        synchronized (this) {
            destroyed = true;
        }
    }

    public void joinTopic(long topicId) {
        synchronized (MIMCUser.class) {
            Set<String> members = TOPICS.get(topicId);
            if (members == null) {
                members = new LinkedHashSet<>();
                TOPICS.put(topicId, members);
            }
            members.add(appAccount);
        }
    }

    public void quitTopic(long topicId) {
        synchronized (MIMCUser.class) {
            Set<String> members = TOPICS.get(topicId);
            if (members != null) {
                members.remove(appAccount);
            }
        }
    }

    // Returns the packet id; the outcome comes as handleServerAck, or handleSendMessageTimeout when offline.
    public String sendMessage(String toAppAccount, byte[] payload, String bizType) {
        final MIMCMessage m = new MIMCMessage(UUID.randomUUID().toString(), SEQUENCE.incrementAndGet(),
                System.currentTimeMillis(), appAccount, toAppAccount, payload, bizType);
        if (!online) {
            toHandler(h -> h.handleSendMessageTimeout(m));
            return m.getPacketId();
        }
        deliver(toAppAccount, m);
        // The server ack is posted as soon as the message has been handed on or queued in this
        // process; with the real SDK it comes only after the cloud service has received the
        // packet.
        acknowledge(m.getPacketId(), m.getSequence(), m.getTimestamp());
        return m.getPacketId();
    }

    // Sending to a topic makes the sender a member of it.
    public String sendGroupMessage(long topicId, byte[] payload, String bizType) {
        final MIMCGroupMessage m = new MIMCGroupMessage(UUID.randomUUID().toString(), SEQUENCE.incrementAndGet(),
                System.currentTimeMillis(), appAccount, topicId, payload, bizType);
        if (!online) {
            toHandler(h -> h.handleSendGroupMessageTimeout(m));
            return m.getPacketId();
        }
        joinTopic(topicId);
        List<String> members;
        synchronized (MIMCUser.class) {
            members = new ArrayList<>(TOPICS.get(topicId));
        }
        for (String member : members) {
            if (!member.equals(appAccount)) {
                deliver(member, m);
            }
        }
        acknowledge(m.getPacketId(), m.getSequence(), m.getTimestamp());
        return m.getPacketId();
    }

    // Delivered only if the receiver is online now; the outcome comes as handleOnlineMessageAck.
    public String sendOnlineMessage(String toAppAccount, byte[] payload) {
        final MIMCMessage m = new MIMCMessage(UUID.randomUUID().toString(), SEQUENCE.incrementAndGet(),
                System.currentTimeMillis(), appAccount, toAppAccount, payload, null);
        if (!online) {
            toHandler(h -> h.handleSendMessageTimeout(m));
            return m.getPacketId();
        }
        MIMCUser to;
        synchronized (MIMCUser.class) {
            to = ONLINE.get(toAppAccount);
        }
        if (to != null) {
            to.receive(m);
        }
        final MIMCOnlineMessageAck ack = to != null
                ? new MIMCOnlineMessageAck(m.getPacketId(), 200, "delivered")
                : new MIMCOnlineMessageAck(m.getPacketId(), 404, "receiver offline");
        toHandler(h -> h.handleOnlineMessageAck(ack));
        return m.getPacketId();
    }

    private static void deliver(String account, Object message) {
        MIMCUser to;
        synchronized (MIMCUser.class) {
            to = ONLINE.get(account);
            if (to == null) {
                List<Object> queue = PENDING.get(account);
                if (queue == null) {
                    queue = new ArrayList<>();
                    PENDING.put(account, queue);
                }
                queue.add(message);
                return;
            }
        }
        to.receive(message);
    }

    private void receive(final Object message) {
        toHandler(h -> {
            if (message instanceof MIMCMessage) {
                h.handleMessage((MIMCMessage) message);
            } else {
                h.handleGroupMessage((MIMCGroupMessage) message);
            }
        });
    }

    private void acknowledge(String packetId, long sequence, long timestamp) {
        final MIMCServerAck ack = new MIMCServerAck(packetId, sequence, timestamp);
        toHandler(h -> h.handleServerAck(ack));
    }

    private interface HandlerCall {
        void run(MIMCMessageHandler handler);
    }

    private void toHandler(final HandlerCall call) {
        MAIN.post(() -> {
            MIMCMessageHandler h = messageHandler;
            if (h != null) {
                call.run(h);
            }
        });
    }

    private void report(final MIMCConstant.OnlineStatus status, final String reason) {
        final MIMCOnlineStatusListener l = statusListener;
        if (l != null) {
            MAIN.post(() -> l.statusChange(status, reason));
        }
    }
}
