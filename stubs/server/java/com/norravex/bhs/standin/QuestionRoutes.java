package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.mockwebserver.MockResponse;

/**
 * Questions and answers, the online service and the Q&A profile: questions asked (Story/Story,
 * columnsStatus 2; 4 is a message to the service), a user's questions and replies, a question's
 * detail and replies, replying, adopting a reply (the question's reward points go to the replier),
 * likes, the user's points, the messages to the service (also the suggestion history), another
 * user's profile and the remark set on it.
 * A question's status is 16 while unresolved and 8 once a reply is adopted.
 */
public class QuestionRoutes implements Routes {

    static final int UNRESOLVED = 16, RESOLVED = 8, SERVICE = 4, SENT = 16;
    private Store s;

    @Override
    public void register(Router r, Store s) {
        this.s = s;
        String v3 = StandIn.V3;
        r.get(v3 + "Story/userassetmessage", q -> {
            JsonObject u = s.user(q);
            return u == null ? s.denied(q) : Reply.ok(MallRoutes.points(u, s.seed.getAsJsonObject("mall")));
        });
        r.post(v3 + "Story/Story", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject b = q.json();
            if (blank(str(b, "content")) && !b.has("images")) return Reply.fail(10010, "the content is empty");
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "id"));
            o.addProperty("content", str(b, "content"));
            o.add("images", b.has("images") ? b.get("images") : new JsonArray());
            o.addProperty("createTime", System.currentTimeMillis());
            if (q.intParam("columnsStatus", 0) == SERVICE) {
                o.addProperty("status", SENT);
                s.add("serviceMessages", o);
                return Reply.ok(null, "sent");
            }
            int score;
            try {
                score = blank(str(b, "score")) ? 0 : Integer.parseInt(str(b, "score").trim());
            } catch (NumberFormatException e) {
                return Reply.fail(10009, "the reward must be a whole number of points");
            }
            if (score < 0 || score > MallRoutes.points(u, s.seed.getAsJsonObject("mall"))) {
                return Reply.fail(20001, "not enough points");
            }
            o.addProperty("columnsStatus", q.intParam("columnsStatus", 2));
            o.addProperty("score", score);
            o.addProperty("tag", str(b, "tag"));
            o.addProperty("status", UNRESOLVED);
            s.add("questions", o);
            return Reply.ok(null, "question submitted");
        });
        r.get(v3 + "Story/GetMyStoryById", q -> {
            String uid = q.param("userId");
            List<JsonObject> mine = s.find("questions", o -> Objects.equals(uid, str(o, "userId")));
            Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (JsonObject o : page(mine, q)) out.add(head(o));
            return Reply.ok(out);
        });
        r.get(v3 + "Story/GetDetail", q -> {
            JsonObject o = story(q.param("storyId"));
            if (o == null) return Reply.fail(404, "no such question");
            JsonObject d = head(o);
            d.addProperty("title", str(o, "title"));
            d.addProperty("columnsStatus", o.get("columnsStatus").getAsInt());
            d.addProperty("isYou", liked(s.user(q), "q" + str(o, "id")));
            JsonArray names = new JsonArray();
            names.add(o.get("status").getAsInt() == RESOLVED ? "已解决" : "未解决");
            d.add("statusName", names);
            JsonObject c = new JsonObject();
            c.addProperty("goodCount", likes("q" + str(o, "id")));
            c.addProperty("reportCount", 0);
            c.addProperty("browseCount", 0);
            c.addProperty("replyCount", replies(str(o, "id")).size());
            d.add("commentModel", c);
            return Reply.ok(d);
        });
        r.get(v3 + "Story/GetQuestionReplyDetail", q -> replyPage(q));
        r.get(v3 + "Story/GetReplyList", q -> replyPage(q));
        r.post(v3 + "Story/Reply", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject o = story(q.param("storyId"));
            if (o == null) return Reply.fail(404, "no such question");
            if (blank(q.param("content"))) return Reply.fail(10010, "the reply is empty");
            JsonObject rp = new JsonObject();
            rp.addProperty("storyId", str(o, "id"));
            rp.addProperty("userId", str(u, "id"));
            rp.addProperty("parentId", q.param("parentId"));
            rp.addProperty("content", q.param("content"));
            rp.add("images", q.json().has("images") ? q.json().get("images") : new JsonArray());
            rp.addProperty("replyTime", System.currentTimeMillis());
            s.add("replies", rp);
            return Reply.ok(null, "replied");
        });
        r.put(v3 + "Story/Adopt", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject o = story(q.param("storyId"));
            JsonObject rp = s.get("replies", q.param("replyId"));
            if (o == null || rp == null || !str(o, "id").equals(str(rp, "storyId"))) return Reply.fail(404, "no such reply");
            if (!Objects.equals(str(o, "userId"), str(u, "id"))) return Reply.fail(10012, "only the asker can adopt a reply");
            if (o.get("status").getAsInt() == RESOLVED) return Reply.fail(10013, "a reply has already been adopted");
            if (str(rp, "userId").equals(str(u, "id"))) return Reply.fail(10014, "you cannot adopt your own reply");
            JsonObject mall = s.seed.getAsJsonObject("mall");
            JsonObject replier = s.get("users", str(rp, "userId"));
            int score = Math.min(o.get("score").getAsInt(), MallRoutes.points(u, mall));
            u.addProperty("points", MallRoutes.points(u, mall) - score);
            if (replier != null) replier.addProperty("points", MallRoutes.points(replier, mall) + score);
            rp.addProperty("best", true);
            o.addProperty("status", RESOLVED);
            return Reply.ok(null, "adopted");
        });
        r.get(v3 + "Story/GetMyReplyById", q -> {
            String uid = q.param("userId");
            List<JsonObject> mine = s.find("replies", rp -> str(rp, "userId").equals(uid));
            Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (JsonObject rp : page(mine, q)) {
                JsonObject o = story(str(rp, "storyId"));
                JsonObject d = reply(rp, s.user(q));
                d.addProperty("storyContent", str(o, "content"));
                d.add("storyImages", o.get("images"));
                d.add("storyUser", person(str(o, "userId")));
                d.remove("replyStatusName");
                d.addProperty("replyStatusName", rp.has("best") ? "最佳" : "");
                d.addProperty("status", o.get("status").getAsInt());
                d.addProperty("columnsStatus", o.get("columnsStatus").getAsInt());
                out.add(d);
            }
            return Reply.ok(out);
        });
        r.put(v3 + "Story/SetComment", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            String key = (s.get("replies", q.param("relationId")) != null ? "r" : "q") + q.param("relationId");
            JsonObject l = s.get("likes", key);
            if (l == null) {
                l = new JsonObject();
                l.addProperty("id", key);
                l.add("users", new JsonArray());
                s.add("likes", l);
            }
            JsonArray users = l.getAsJsonArray("users");
            users.remove(u.get("id"));
            if (q.intParam("mode", 1) == 1) users.add(str(u, "id"));
            return Reply.ok(users.size());
        });
        r.get(v3 + "Story/opinion/list", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            int size = q.intParam("size", 10), from = (q.intParam("page", 1) - 1) * size;
            List<JsonObject> mine = messages(u);
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, from); i < Math.min(mine.size(), from + size); i++) out.add(mine.get(i));
            return Reply.ok(out);
        });
        r.get(v3 + "Story/GetOpinionList", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonArray out = new JsonArray();
            for (JsonObject m : page(messages(u), q)) out.add(m);
            return Reply.ok(out);
        });
        r.get(v3 + "user/friend/detail", q -> {
            JsonObject u = s.get("users", q.param("ownerId"));
            if (u == null) return Reply.fail(404, "no such user");
            JsonObject p = new JsonObject();
            p.addProperty("id", str(u, "id"));
            p.addProperty("nickName", str(u, "nick"));
            p.addProperty("headPic", str(u, "headPic"));
            p.add("sex", u.get("sex"));
            p.add("vip", u.get("vip"));
            p.addProperty("vehicleName", str(u, "defaultVehicleAlias"));
            p.addProperty("location", str(u, "addrDesc"));
            p.addProperty("introduction", str(u, "desc"));
            JsonObject me = s.user(q);
            JsonObject remark = me == null ? null : s.get("remarks", str(me, "id") + ">" + str(u, "id"));
            p.addProperty("myRemark", remark == null ? null : str(remark, "remark"));
            p.addProperty("attentions", 0);
            p.addProperty("fans", 0);
            p.addProperty("friendType", 0);
            return Reply.ok(p);
        });
        r.put(v3 + "user/friend/setRemark", q -> {
            JsonObject me = s.user(q);
            if (me == null) return s.denied(q);
            if (s.get("users", q.param("targetId")) == null) return Reply.fail(404, "no such user");
            String text = q.param("setRemark ", q.param("setRemark"));
            if (blank(text)) return Reply.fail(10010, "the remark is empty");
            JsonObject remark = new JsonObject();
            remark.addProperty("id", str(me, "id") + ">" + q.param("targetId"));
            remark.addProperty("remark", text);
            s.add("remarks", remark);
            return Reply.ok(null, "remark saved");
        });
    }

    private MockResponse replyPage(Req q) {
        JsonObject o = story(q.param("storyId"));
        if (o == null) return Reply.fail(404, "no such question");
        JsonObject me = s.user(q);
        JsonElement best = null;
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject rp : replies(str(o, "id"))) {
            if (rp.has("best")) best = reply(rp, me);
            else rest.add(rp);
        }
        JsonArray list = new JsonArray();
        for (JsonObject rp : page(rest, q)) list.add(reply(rp, me));
        JsonObject replyList = new JsonObject();
        replyList.add("list", list);
        JsonObject data = new JsonObject();
        if (q.intParam("pageNumber", 1) == 1) data.add("bestReply", best);
        data.add("replyList", replyList);
        return Reply.ok(data);
    }

    /**
     * A question kept on the stand-in, or a consultation (platform article, seed "consultations"),
     * kept from its first use on so that replies and likes can point at it.
     */
    private JsonObject story(String id) {
        JsonObject o = s.get("questions", id);
        if (o != null || id == null) return o;
        for (JsonElement e : s.seed.getAsJsonArray("consultations")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                o = e.getAsJsonObject().deepCopy();
                o.addProperty("status", 0);
                o.addProperty("score", 0);
                o.add("images", new JsonArray());
                return s.add("questions", o);
            }
        }
        return null;
    }

    /** The user's messages to the service, newest first. */
    private List<JsonObject> messages(JsonObject u) {
        List<JsonObject> mine = s.find("serviceMessages", m -> str(m, "userId").equals(str(u, "id")));
        Collections.reverse(mine);
        return mine;
    }

    private List<JsonObject> replies(String storyId) {
        return s.find("replies", rp -> storyId.equals(str(rp, "storyId")));
    }

    private static List<JsonObject> page(List<JsonObject> all, Req q) {
        int size = q.intParam("pageSize", 10), from = (q.intParam("pageNumber", 1) - 1) * size;
        return from < 0 || from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonObject head(JsonObject o) {
        JsonObject h = new JsonObject();
        h.addProperty("id", str(o, "id"));
        h.add("status", o.get("status"));
        h.addProperty("content", str(o, "content"));
        h.add("images", o.get("images"));
        h.add("createTime", o.get("createTime"));
        h.add("score", o.get("score"));
        h.add("storyUser", person(str(o, "userId")));
        return h;
    }

    private JsonObject reply(JsonObject rp, JsonObject me) {
        JsonObject d = new JsonObject();
        JsonObject user = person(str(rp, "userId"));
        d.addProperty("replyId", str(rp, "id"));
        d.addProperty("storyId", str(rp, "storyId"));
        d.addProperty("replyUserId", str(rp, "userId"));
        d.addProperty("replyUserName", str(user, "nick"));
        d.addProperty("replyUserHeadPic", str(user, "headPic"));
        d.addProperty("replyContent", str(rp, "content"));
        d.add("images", rp.get("images"));
        d.add("replyTime", rp.get("replyTime"));
        d.addProperty("replyStatus", 1);
        d.addProperty("good", likes("r" + str(rp, "id")));
        d.addProperty("isYou", liked(me, "r" + str(rp, "id")));
        d.add("replyUser", user);
        JsonArray names = new JsonArray();
        if (rp.has("best")) names.add("最佳");
        d.add("replyStatusName", names);
        return d;
    }

    private JsonObject person(String userId) {
        JsonObject u = s.get("users", userId);
        JsonObject p = new JsonObject();
        p.addProperty("id", userId);
        if (u != null) {
            p.addProperty("nick", str(u, "nick"));
            p.addProperty("headPic", str(u, "headPic"));
            p.addProperty("vehicle", str(u, "defaultVehicleAlias"));
            p.add("vip", u.get("vip"));
        }
        return p;
    }

    private int likes(String key) {
        JsonObject l = s.get("likes", key);
        return l == null ? 0 : l.getAsJsonArray("users").size();
    }

    private boolean liked(JsonObject me, String key) {
        JsonObject l = s.get("likes", key);
        return me != null && l != null && l.getAsJsonArray("users").contains(me.get("id"));
    }
}
