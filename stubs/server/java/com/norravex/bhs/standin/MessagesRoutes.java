package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * Messages and IM: user cards, chat permission, follow, black list, friend requests, contacts,
 * groups (MIMC topics) and their members, complaints (IM/social API, Bearer token), and the
 * platform's message centre lists (V3, app token; the messages come from seed.json "messages").
 * IM accounts are user ids (user/oauth).
 */
public class MessagesRoutes implements Routes {

    /** Status texts of a friend request, as the app compares them. */
    static final String PENDING = "待验证", AGREED = "已同意", REJECTED = "已拒绝";
    /** Messages a user may send to someone who is not a friend. */
    static final int STRANGER_LIMIT = 3;
    private Store s;

    interface ImHandler {
        MockResponse handle(Req q, JsonObject me) throws Exception;
    }

    private Router.Handler im(ImHandler h) {
        return q -> {
            JsonObject me = s.imUser(q);
            return me == null ? s.imDenied() : h.handle(q, me);
        };
    }

    @Override
    public void register(Router r, Store s) {
        this.s = s;
        String p = StandIn.IM;
        r.get(p + "user/{id}", im((q, me) -> {
            JsonObject u = s.get("users", q.param("id"));
            return u == null ? Reply.fail(404, "no such user") : Reply.ok(detail(u, me));
        }));
        r.post(p + "user/im", im((q, me) -> {
            JsonObject u = s.get("users", q.param("account"));
            return u == null ? Reply.fail(404, "no such user") : Reply.ok(detail(u, me));
        }));
        r.post(p + "user/chat", im((q, me) -> {
            JsonObject to = s.get("users", q.param("toAccount"));
            if (to == null) return Reply.fail(404, "no such user");
            if (blacked(id(me), id(to)) || blacked(id(to), id(me))) return Reply.fail(403, "抱歉，你们之间不能发送消息");
            JsonObject count = s.get("chatcounts", id(me) + ">" + id(to));
            int sent = count == null ? 0 : count.get("n").getAsInt();
            if (!friends(id(me), id(to)) && sent >= STRANGER_LIMIT) return Reply.fail(400, "加TA好友后才能继续发送消息");
            JsonObject c = new JsonObject();
            c.addProperty("id", id(me) + ">" + id(to));
            c.addProperty("n", sent + 1);
            c.addProperty("time", System.currentTimeMillis());
            s.add("chatcounts", c);
            return Reply.ok(String.valueOf(sent + 1));
        }));
        r.post(p + "user/black", im((q, me) -> {
            String other = q.param("userId");
            if (s.get("users", other) == null) return Reply.fail(404, "no such user");
            // the app clears its local chat with the user only when the message says 成功 (success)
            if (s.remove("blacks", id(me) + ":" + other) != null) return Reply.ok(null, "已取消拉黑");
            s.add("blacks", pair(id(me), other));
            return Reply.ok(null, "拉黑成功");
        }));
        r.post(p + "user/blacks", im((q, me) -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : s.find("blacks", b -> id(me).equals(str(b, "a")))) {
                JsonObject u = s.get("users", str(b, "b"));
                if (u != null) out.add(user(u));
            }
            return Reply.ok(out);
        }));

        r.post(p + "friends/search", im((q, me) -> {
            JsonObject u = s.first("users", "mobile", q.param("userName"));
            return u == null ? Reply.fail(404, "no user has this name") : Reply.ok(user(u));
        }));
        r.post(p + "friends/add", im((q, me) -> {
            JsonObject to = s.first("users", "mobile", q.param("userName"));
            if (to == null) return Reply.fail(404, "no user has this name");
            if (id(to).equals(id(me))) return Reply.fail(400, "you cannot add yourself");
            if (friends(id(me), id(to))) return Reply.fail(400, "you are friends already");
            for (JsonObject a : s.find("applies", a -> id(me).equals(str(a, "from")) && id(to).equals(str(a, "to")))) {
                s.remove("applies", str(a, "id"));
            }
            JsonObject a = new JsonObject();
            a.addProperty("from", id(me));
            a.addProperty("to", id(to));
            a.addProperty("content", q.param("content", ""));
            a.addProperty("status", PENDING);
            a.addProperty("time", System.currentTimeMillis());
            s.add("applies", a);
            return Reply.ok(null, "friend request sent");
        }));
        r.post(p + "friends/news", im((q, me) -> {
            List<JsonObject> mine = s.find("applies", a -> id(me).equals(str(a, "to")));
            JsonArray out = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject a = mine.get(i), from = s.get("users", str(a, "from"));
                if (from == null) continue;
                JsonObject n = user(from);
                n.addProperty("id", Long.parseLong(str(a, "id")));
                n.addProperty("content", str(a, "content"));
                n.addProperty("applyStatus", str(a, "status"));
                n.addProperty("applyTimeFormat", time(a.get("time").getAsLong()));
                out.add(n);
            }
            return Reply.ok(page(out, q));
        }));
        r.post(p + "friends/agree", im((q, me) -> answer(q, me, AGREED)));
        r.post(p + "friends/reject", im((q, me) -> answer(q, me, REJECTED)));
        r.post(p + "friends/delete_apply", im((q, me) -> {
            JsonObject a = s.get("applies", q.param("applyId"));
            if (a == null || !id(me).equals(str(a, "to"))) return Reply.fail(404, "no such request");
            s.remove("applies", str(a, "id"));
            return Reply.ok(new JsonArray(), "deleted");
        }));
        r.post(p + "friends/delete", im((q, me) -> {
            String other = q.param("userId");
            if (s.remove("friends", id(me) + ":" + other) == null && s.remove("friends", other + ":" + id(me)) == null) {
                return Reply.fail(404, "not a friend");
            }
            return Reply.ok(new JsonArray(), "deleted");
        }));
        r.post(p + "message/contacts", im((q, me) -> {
            String keyword = q.param("keyword", "");
            List<String> exclude = new ArrayList<>();
            for (String e : q.param("excludeIds", "").split(",")) exclude.add(e.trim());
            JsonArray out = new JsonArray();
            for (JsonObject f : s.find("friends", f -> id(me).equals(str(f, "a")) || id(me).equals(str(f, "b")))) {
                String other = id(me).equals(str(f, "a")) ? str(f, "b") : str(f, "a");
                JsonObject u = s.get("users", other);
                if (u == null || exclude.contains(other) || !str(u, "nick").contains(keyword)) continue;
                JsonObject c = new JsonObject();
                c.addProperty("objectId", Long.parseLong(other));
                c.addProperty("imAccount", other);
                c.addProperty("image", str(u, "headPic"));
                c.addProperty("title", str(u, "nick"));
                out.add(c);
            }
            return Reply.ok(page(out, q));
        }));
        // the tab's summary: pending friend requests and unread platform notices
        r.get(p + "message/index", im((q, me) -> {
            List<JsonObject> asks = s.find("applies", a -> id(me).equals(str(a, "to")) && PENDING.equals(str(a, "status")));
            JsonObject v = new JsonObject();
            v.addProperty("friendsNew", asks.size());
            if (!asks.isEmpty()) {
                JsonObject last = asks.get(asks.size() - 1), from = s.get("users", str(last, "from"));
                if (from != null) v.addProperty("friendsNews", str(from, "nick") + ": " + str(last, "content"));
            }
            boolean unread = s.get("msgreads", id(me) + ":system") == null;
            v.addProperty("systemNew", unread ? seedList("system", null).size() : 0);
            v.add("ids", new JsonArray());
            return Reply.ok(v);
        }));
        // the chats the user had: people written to or by (user/chat), groups joined
        r.post(p + "message/chats", im((q, me) -> {
            String keyword = q.param("keyword", "");
            List<String> seen = new ArrayList<>();
            JsonArray out = new JsonArray();
            for (int i = s.list("chatcounts").size() - 1; i >= 0; i--) {
                JsonObject c = s.list("chatcounts").get(i);
                String[] ab = str(c, "id").split(">");
                String other = id(me).equals(ab[0]) ? ab[1] : id(me).equals(ab[1]) ? ab[0] : null;
                JsonObject u = other == null || seen.contains(other) ? null : s.get("users", other);
                if (u == null || !String.valueOf(str(u, "nick")).contains(keyword)) continue;
                seen.add(other);
                out.add(chat("chat_user", other, str(u, "nick"), str(u, "headPic"), me, c.has("time") ? c.get("time").getAsLong() : 0));
            }
            for (JsonObject g : s.list("groups")) {
                if (member(g, id(me)) != null && str(g, "topicName").contains(keyword)) {
                    out.add(chat("chat_group", str(g, "topicId"), str(g, "topicName"), "", me, g.get("time").getAsLong()));
                }
            }
            return Reply.ok(out);
        }));
        r.post(p + "message/delete", im((q, me) -> Reply.ok(null, "deleted")));
        r.get(p + "message/complaint_config", im((q, me) -> {
            JsonObject c = new JsonObject();
            c.add("reasons", s.seed.getAsJsonObject("messages").get("complaintReasons"));
            return Reply.ok(c);
        }));
        r.post(p + "message/complaint", im((q, me) -> {
            if (blank(q.param("class_name"))) return Reply.fail(400, "choose a reason");
            JsonObject c = new JsonObject();
            c.addProperty("userId", id(me));
            for (String f : new String[]{"type", "object_id", "class_name", "content", "images"}) c.addProperty(f, q.param(f));
            s.add("complaints", c);
            return Reply.ok(new JsonArray(), "complaint sent");
        }));

        r.post(p + "group/create", im((q, me) -> {
            if (blank(q.param("topicName"))) return Reply.fail(400, "the group needs a name");
            JsonObject g = new JsonObject();
            g.addProperty("topicName", q.param("topicName"));
            g.addProperty("ownerId", Long.parseLong(id(me)));
            g.addProperty("description", "");
            g.addProperty("time", System.currentTimeMillis());
            s.add("groups", g);
            g.addProperty("topicId", 100000L + Long.parseLong(str(g, "id")));
            join(g, me);
            for (String a : q.param("accounts", "").split(",")) {
                JsonObject u = s.get("users", a.trim());
                if (u != null) join(g, u);
            }
            return Reply.ok(group(g, me), "group created");
        }));
        r.post(p + "group/list", im((q, me) -> {
            String keyword = q.param("keyword", "");
            JsonArray out = new JsonArray();
            for (JsonObject g : s.list("groups")) {
                if (member(g, id(me)) != null && str(g, "topicName").contains(keyword)) out.add(group(g, me));
            }
            return Reply.ok(page(out, q));
        }));
        r.get(p + "group/{groupId}/{topicId}", im((q, me) -> {
            JsonObject g = s.get("groups", q.param("groupId"));
            if (g == null) g = s.first("groups", "topicId", q.param("topicId"));
            if (g == null || member(g, id(me)) == null) return Reply.fail(404, "you are not in this group");
            return Reply.ok(group(g, me));
        }));
        r.post(p + "group/chat", im((q, me) -> {
            JsonObject g = s.get("groups", q.param("groupId"));
            return g == null || member(g, id(me)) == null ? Reply.fail(404, "you are not in this group") : Reply.ok("1");
        }));
        r.post(p + "group/users", im((q, me) -> {
            JsonObject g = s.get("groups", q.param("groupId"));
            if (g == null || member(g, id(me)) == null) return Reply.fail(404, "you are not in this group");
            JsonArray out = new JsonArray();
            for (JsonObject m : members(g)) {
                JsonObject u = s.get("users", str(m, "userId"));
                JsonObject v = new JsonObject();
                v.addProperty("id", Long.parseLong(str(m, "id")));
                v.addProperty("userId", Long.parseLong(str(m, "userId")));
                v.addProperty("avatar", str(u, "headPic"));
                v.addProperty("userNickname", blank(str(m, "nickname")) ? str(u, "nick") : str(m, "nickname"));
                out.add(v);
            }
            return Reply.ok(page(out, q));
        }));
        r.post(p + "group/update", im((q, me) -> {
            JsonObject g = s.get("groups", q.param("id"));
            if (g == null || !id(me).equals(str(g, "ownerId"))) return Reply.fail(403, "only the owner can change the group");
            if (blank(q.param("topicName"))) return Reply.fail(400, "the group needs a name");
            g.addProperty("topicName", q.param("topicName"));
            return Reply.ok(group(g, me), "saved");
        }));
        r.post(p + "group/update_user", im((q, me) -> {
            JsonObject m = s.get("groupusers", q.param("id"));
            if (m == null || !id(me).equals(str(m, "userId"))) return Reply.fail(404, "no such member");
            m.addProperty("nickname", q.param("userNickname", ""));
            return Reply.ok(null, "saved");
        }));
        r.post(p + "group/add_user", im((q, me) -> {
            JsonObject g = s.get("groups", q.param("groupId"));
            if (g == null || member(g, id(me)) == null) return Reply.fail(404, "you are not in this group");
            for (String a : q.param("accounts", "").split(",")) {
                JsonObject u = s.get("users", a.trim());
                if (u != null && member(g, id(u)) == null) join(g, u);
            }
            return Reply.ok(group(g, me), "added");
        }));
        r.post(p + "group/delete_accounts", im((q, me) -> {
            JsonObject g = s.get("groups", q.param("groupId"));
            if (g == null || !id(me).equals(str(g, "ownerId"))) return Reply.fail(403, "only the owner can remove members");
            for (String u : q.param("userIds", "").split(",")) {
                JsonObject m = member(g, u.trim());
                if (m != null && !u.trim().equals(id(me))) s.remove("groupusers", str(m, "id"));
            }
            return Reply.ok(group(g, me), "removed");
        }));
        r.post(p + "group/delete_account", im((q, me) -> {
            JsonObject g = s.get("groups", q.param("groupId"));
            JsonObject m = g == null ? null : member(g, id(me));
            if (m == null) return Reply.fail(404, "you are not in this group");
            if (id(me).equals(str(g, "ownerId"))) return Reply.fail(400, "the owner dissolves the group instead");
            s.remove("groupusers", str(m, "id"));
            return Reply.ok(null, "left the group");
        }));
        r.post(p + "group/delete", im((q, me) -> {
            JsonObject g = s.get("groups", q.param("groupId"));
            if (g == null || !id(me).equals(str(g, "ownerId"))) return Reply.fail(403, "only the owner can dissolve the group");
            for (JsonObject m : members(g)) s.remove("groupusers", str(m, "id"));
            s.remove("groups", str(g, "id"));
            return Reply.ok(null, "group dissolved");
        }));

        // the platform's message centre (V3, app token); opening a list marks its kind read
        String[][] kinds = {{"system", "systemMsgState"}, {"story", "storyMsgState"}, {"activity", "inforMsgState"}, {"bespeak", "bespeakMsgState"}};
        for (String[] kind : kinds) {
            r.get(StandIn.V3 + "msg/" + kind[0] + "-list", q -> {
                JsonObject u = s.user(q);
                if (u == null) return s.denied(q);
                JsonObject read = new JsonObject();
                read.addProperty("id", id(u) + ":" + kind[0]);
                s.add("msgreads", read);
                JsonArray all = seedList(kind[0], q.param("messageType"));
                int page = Math.max(q.intParam("page", 1), 1), size = Math.max(q.intParam("size", 10), 1);
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
                return Reply.ok(out);
            });
        }
        // vehicle alarms the platform raised from the user's trackers (kind "alarms", by userId)
        r.get("/msg/alarm-list", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            int type = q.intParam("alarmType", -1);
            List<JsonObject> mine = s.find("alarms", a -> id(u).equals(str(a, "userId"))
                    && (type == -1 || String.valueOf(type).equals(str(a, "alarmType"))));
            JsonArray all = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) all.add(mine.get(i));
            int page = Math.max(q.intParam("page", 1), 1), size = Math.max(q.intParam("size", 10), 1);
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
            return Reply.ok(out);
        });
        r.delete(StandIn.V3 + "msg/alarm-list/{id}", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject a = s.get("alarms", q.param("id"));
            if (a == null || !id(u).equals(str(a, "userId"))) return Reply.fail(404, "no such alarm");
            s.remove("alarms", q.param("id"));
            return Reply.ok(null, "deleted");
        });
        r.get(StandIn.V3 + "msg/msg-status", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject states = new JsonObject();
            for (String[] kind : kinds) {
                states.addProperty(kind[1], seedList(kind[0], null).size() > 0 && s.get("msgreads", id(u) + ":" + kind[0]) == null);
            }
            return Reply.ok(states);
        });
    }

    private MockResponse answer(Req q, JsonObject me, String status) {
        JsonObject a = s.get("applies", q.param("applyId"));
        if (a == null || !id(me).equals(str(a, "to"))) return Reply.fail(404, "no such request");
        if (!PENDING.equals(str(a, "status"))) return Reply.fail(400, "this request was answered already");
        a.addProperty("status", status);
        if (AGREED.equals(status)) s.add("friends", pair(str(a, "from"), str(a, "to")));
        return Reply.ok(new JsonArray(), AGREED.equals(status) ? "you are friends now" : "rejected");
    }

    private JsonArray seedList(String kind, String type) {
        JsonObject m = s.seed.getAsJsonObject("messages");
        JsonArray all = m == null || !m.has(kind) ? new JsonArray() : m.getAsJsonArray(kind);
        if (blank(type)) return all;
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            String t = str(e.getAsJsonObject(), "messageType");
            if (t == null || t.equals(type)) out.add(e);
        }
        return out;
    }

    private static String id(JsonObject u) {
        return str(u, "id");
    }

    private static JsonObject pair(String a, String b) {
        JsonObject o = new JsonObject();
        o.addProperty("a", a);
        o.addProperty("b", b);
        o.addProperty("id", a + ":" + b);
        return o;
    }

    private boolean friends(String a, String b) {
        return s.get("friends", a + ":" + b) != null || s.get("friends", b + ":" + a) != null;
    }

    private boolean blacked(String by, String whom) {
        return s.get("blacks", by + ":" + whom) != null;
    }

    private List<JsonObject> members(JsonObject g) {
        return s.find("groupusers", m -> id(g).equals(str(m, "groupId")));
    }

    private JsonObject member(JsonObject g, String userId) {
        for (JsonObject m : members(g)) {
            if (m.get("userId").getAsString().equals(userId)) return m;
        }
        return null;
    }

    private void join(JsonObject g, JsonObject u) {
        JsonObject m = new JsonObject();
        m.addProperty("groupId", id(g));
        m.addProperty("userId", id(u));
        s.add("groupusers", m);
    }

    /** A group as Group reads it, with the viewer's own membership. */
    private JsonObject group(JsonObject g, JsonObject me) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Long.parseLong(id(g)));
        v.addProperty("topicId", g.get("topicId").getAsLong());
        v.addProperty("topicName", str(g, "topicName"));
        v.addProperty("description", str(g, "description"));
        v.addProperty("ownerId", g.get("ownerId").getAsLong());
        v.addProperty("updateTimeFormat", time(g.get("time").getAsLong()));
        StringBuilder ids = new StringBuilder();
        for (JsonObject m : members(g)) ids.append(ids.length() > 0 ? "," : "").append(str(m, "userId"));
        v.addProperty("userIds", ids.toString());
        JsonObject mine = member(g, id(me));
        if (mine != null) {
            v.addProperty("myGroupUserId", Long.parseLong(id(mine)));
            v.addProperty("myNickname", blank(str(mine, "nickname")) ? str(me, "nick") : str(mine, "nickname"));
        }
        return v;
    }

    /** A row of the chat list as LocalImUser reads it. */
    private static JsonObject chat(String type, String account, String name, String avatar, JsonObject me, long time) {
        JsonObject v = new JsonObject();
        v.addProperty("type", type);
        v.addProperty("fromAccount", account);
        v.addProperty("fromNickname", name);
        v.addProperty("fromAvatar", avatar);
        v.addProperty("toAccount", id(me));
        v.addProperty("timestamp", time);
        v.addProperty("payload", "");
        v.addProperty("updateTimeFormat", time(time));
        return v;
    }

    /** A user as User reads it. */
    private static JsonObject user(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("userId", Long.parseLong(id(u)));
        v.addProperty("userImAccount", id(u));
        v.addProperty("userName", str(u, "mobile"));
        v.addProperty("nickName", str(u, "nick"));
        v.addProperty("avatar", str(u, "headPic"));
        v.addProperty("sex", str(u, "sex"));
        v.addProperty("signature", str(u, "desc"));
        return v;
    }

    /** A user card as UserDetail reads it, seen by me. */
    private JsonObject detail(JsonObject u, JsonObject me) {
        JsonObject v = user(u);
        chatState(s, me, u, v);
        v.addProperty("follow", s.get("follows", id(me) + ">" + id(u)) != null);
        v.addProperty("fansCount", s.find("follows", f -> id(u).equals(str(f, "followId"))).size());
        v.add("userImages", new JsonArray());
        return v;
    }

    /** What the chat screens read of a user card seen by me (CommunityRoutes' cards carry it too). */
    static void chatState(Store s, JsonObject me, JsonObject u, JsonObject v) {
        boolean friend = s.get("friends", id(me) + ":" + id(u)) != null || s.get("friends", id(u) + ":" + id(me)) != null;
        v.addProperty("friend", friend);
        v.addProperty("black", s.get("blacks", id(me) + ":" + id(u)) != null);
        JsonObject count = s.get("chatcounts", id(me) + ">" + id(u));
        int sent = count == null ? 0 : count.get("n").getAsInt();
        v.addProperty("chatCount", sent);
        v.addProperty("canSendTotalCount", friend ? 0 : Math.max(STRANGER_LIMIT - sent, 0));
    }

    private static JsonArray page(JsonArray all, Req q) {
        int page = Math.max(q.intParam("pageNum", 1), 1), size = Math.max(q.intParam("pageSize", 1000), 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
