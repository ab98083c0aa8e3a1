/*
 * Serves the community's social API from the JSON collections kept in Store, registering one
 * handler per route under the StandIn.IM prefix. Most handlers resolve the caller with imUser and
 * answer imDenied when there is none. Writes go into collections such as "events",
 * "eventComments", "eventLikes", "follows", "topics" and "files". Reads build deep-copied views
 * that add counts, like state and user cards. Likes and follows are toggled under composite ids:
 * userId:targetId:commentId for likes, follower>followed for follows. Lists are paged by pageNum
 * and pageSize. Uploaded bytes are kept base64-encoded in "files" and served back from FILES_HOST.
 */
package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * The IM/social API of the community: events (posts, shares, second-hand listings), their likes
 * and comments, follows, fans and likers, user cards and summaries, companies (seed "companies")
 * and their articles, topics (types from seed "topicTypes") with comments and likes, file uploads
 * and the OSS/VOD video host (FILES_HOST).
 */
public class CommunityRoutes implements Routes {

    /** The stand-in's file host: uploads and OSS objects are served from here. */
    static final String FILES_HOST = "oss.app-host.example";
    /** Placeholder art (a grey pixel) for the catalogue's pictures under seed/. */
    private static final String SEED_ART = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==";
    private Store s;

    @Override
    public void register(Router r, Store s) {
        this.s = s;
        String im = StandIn.IM;
        r.post(im + "events/add", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            JsonObject e = q.json();
            e.remove("id");
            e.addProperty("userId", str(u, "id"));
            e.addProperty("createTime", System.currentTimeMillis());
            s.add("events", e);
            return Reply.ok(str(e, "id"), "发布成功");
        });
        r.post(im + "events/update", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            JsonObject e = s.get("events", q.param("id"));
            if (e == null) return Reply.fail(404, "no such event");
            if (!str(u, "id").equals(str(e, "userId"))) return Reply.fail(403, "not your event");
            for (String f : new String[]{"content", "extension", "eventsMedia", "address", "lat", "lng"}) {
                if (q.json().has(f)) e.add(f, q.json().get(f));
            }
            return Reply.ok(null, "修改成功");
        });
        r.get(im + "events/list", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            List<String> types = queryAll(q, "t");
            List<JsonObject> out = s.find("events", e -> types.isEmpty() || types.contains(str(e, "type")));
            return Reply.ok(page(q, views(out, u, q)));
        });
        r.get(im + "events/users", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            String of = ofUser(q, u);
            return Reply.ok(page(q, views(s.find("events", e -> of.equals(str(e, "userId"))), u, q)));
        });
        r.get(im + "events/{id}/{lat}/{lng}", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            JsonObject e = s.get("events", q.param("id"));
            return e == null ? Reply.fail(404, "该动态已删除") : Reply.ok(eventView(e, u, q));
        });
        r.get(im + "events/{id}", q -> {
            JsonObject e = s.get("events", q.param("id"));
            if (e == null) return Reply.fail(404, "该动态已删除");
            if (!e.has("secretKey")) e.addProperty("secretKey", UUID.randomUUID().toString().replace("-", ""));
            return Reply.ok(str(e, "secretKey"));
        });
        r.delete(im + "events/{id}", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            JsonObject e = s.get("events", q.param("id"));
            if (e == null) return Reply.fail(404, "该动态已删除");
            if (!str(u, "id").equals(str(e, "userId"))) return Reply.fail(403, "not your event");
            s.remove("events", q.param("id"));
            return Reply.ok(null, "删除成功");
        });
        r.post(im + "events/like", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            String eventId = q.param("eventId"), commentId = q.param("commentId", "0");
            if (s.get("events", eventId) == null) return Reply.fail(404, "该动态已删除");
            return toggleLike("eventLikes", str(u, "id"), eventId, commentId);
        });
        r.post(im + "events/comment", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            JsonObject c = q.json();
            if (s.get("events", str(c, "eventId")) == null) return Reply.fail(404, "该动态已删除");
            if (blank(str(c, "content"))) return Reply.fail(400, "评论内容不能为空");
            c.remove("id");
            c.addProperty("userId", str(u, "id"));
            c.addProperty("createTime", System.currentTimeMillis());
            s.add("eventComments", c);
            return Reply.ok(null, "评论成功");
        });
        r.get(im + "events/comments", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            String eventId = q.param("eventId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.find("eventComments", c -> eventId != null && eventId.equals(str(c, "eventId")))) {
                JsonObject v = c.deepCopy();
                v.addProperty("id", Long.parseLong(str(c, "id")));
                v.add("user", userView(s.get("users", str(c, "userId"))));
                v.addProperty("createTimeFormat", time(c));
                v.addProperty("like", liked("eventLikes", str(u, "id"), eventId, str(c, "id")));
                v.addProperty("likes", likes("eventLikes", eventId, str(c, "id")));
                out.add(v);
            }
            Collections.reverse(out);
            return Reply.ok(page(q, out));
        });
        r.get(im + "events/interact", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : s.find("eventLikes", l -> "0".equals(str(l, "commentId")))) interact(out, u, l, "1", null);
            for (JsonObject c : s.list("eventComments")) interact(out, u, c, "0", str(c, "content"));
            out.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return Reply.ok(page(q, out));
        });

        r.post(im + "user/follow", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            String other = q.param("userId");
            if (s.get("users", other) == null) return Reply.fail(404, "no such user");
            if (other.equals(str(u, "id"))) return Reply.fail(400, "不能关注自己");
            String id = str(u, "id") + ">" + other;
            if (s.remove("follows", id) != null) return Reply.ok(null, "取消关注");
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.addProperty("userId", str(u, "id"));
            f.addProperty("followId", other);
            s.add("follows", f);
            return Reply.ok(null, "关注成功");
        });
        r.post(im + "user/summary", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            String id = str(u, "id");
            List<JsonObject> mine = s.find("events", e -> id.equals(str(e, "userId")));
            JsonObject v = new JsonObject();
            v.addProperty("eventsCount", mine.size());
            v.addProperty("fansCount", s.find("follows", f -> id.equals(str(f, "followId"))).size());
            v.addProperty("followsCount", s.find("follows", f -> id.equals(str(f, "userId"))).size());
            v.addProperty("likesCount", s.find("eventLikes", l -> mine.contains(s.get("events", str(l, "eventId")))
                    && "0".equals(str(l, "commentId"))).size());
            v.addProperty("friendsCount", 0);
            v.addProperty("callsCount", 0);
            long first = mine.isEmpty() ? System.currentTimeMillis() : mine.get(0).get("createTime").getAsLong();
            v.addProperty("eventsDays", (System.currentTimeMillis() - first) / 86400000L + 1);
            return Reply.ok(v);
        });
        r.post(im + "friends/follows", q -> people(q, "userId", "followId"));
        r.post(im + "friends/fans", q -> people(q, "followId", "userId"));
        r.post(im + "friends/likes", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            String of = ofUser(q, u);
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject l : s.list("eventLikes")) {
                JsonObject e = s.get("events", str(l, "eventId"));
                if (e != null && of.equals(str(e, "userId")) && !seen.contains(str(l, "userId"))) {
                    seen.add(str(l, "userId"));
                    out.add(userDetail(s.get("users", str(l, "userId")), u));
                }
            }
            return Reply.ok(page(q, out));
        });

        r.post(im + "user/location", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            for (String f : new String[]{"lat", "lng", "province", "city", "district", "address"}) {
                if (q.param(f) != null) u.addProperty(f, q.param(f));
            }
            u.addProperty("locatedAt", System.currentTimeMillis());
            return Reply.ok(null, "ok");
        });
        r.get(im + "friends/find", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            return Reply.ok(str(u, "hidden") == null ? "0" : str(u, "hidden"));
        });
        r.post(im + "friends/status", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            String status = q.param("status");
            if (!"0".equals(status) && !"1".equals(status)) return Reply.fail(400, "status must be 0 or 1");
            u.addProperty("hidden", status);
            return Reply.ok(null, "1".equals(status) ? "已隐身" : "已公开位置");
        });
        r.post(im + "friends/nearby", q -> nearby(q));
        r.post(im + "friends/explore", q -> nearby(q));
        r.post(im + "company/list", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement c : seedArray("companies")) out.add(c.getAsJsonObject());
            return Reply.ok(page(q, out));
        });
        r.get(im + "company/{id}", q -> {
            JsonObject c = company(q.param("id"));
            if (c == null) return Reply.fail(404, "no such company");
            JsonObject u = s.imUser(q);
            JsonObject v = c.deepCopy();
            v.remove("events");
            v.addProperty("follow", u != null && s.get("companyFollows", str(u, "id") + ">" + str(c, "id")) != null);
            return Reply.ok(v);
        });
        r.post(im + "company/follow", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            if (company(q.param("companyId")) == null) return Reply.fail(404, "no such company");
            String id = str(u, "id") + ">" + q.param("companyId");
            if (s.remove("companyFollows", id) != null) return Reply.ok(null, "取消关注");
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            s.add("companyFollows", f);
            return Reply.ok(null, "关注成功");
        });
        r.post(im + "company/events", q -> {
            JsonObject c = company(q.param("companyId"));
            if (c == null) return Reply.fail(404, "no such company");
            List<JsonObject> out = new ArrayList<>();
            if (c.has("events")) for (JsonElement e : c.getAsJsonArray("events")) out.add(e.getAsJsonObject());
            return Reply.ok(page(q, out));
        });
        // each company's newest article; "0" until the user opened it (cancelRedPoint)
        r.post(im + "company/eventShow", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            JsonArray out = new JsonArray();
            for (JsonElement e : seedArray("companies")) {
                JsonObject c = e.getAsJsonObject(), newest = null;
                if (c.has("events")) for (JsonElement a : c.getAsJsonArray("events")) {
                    if (newest == null || String.valueOf(str(a.getAsJsonObject(), "createTime")).compareTo(String.valueOf(str(newest, "createTime"))) > 0) newest = a.getAsJsonObject();
                }
                if (newest == null) continue;
                JsonObject ev = newest.deepCopy(), m = new JsonObject();
                ev.add("companyId", c.get("id"));
                if (String.valueOf(str(ev, "createTime")).length() == 16) ev.addProperty("createTime", str(ev, "createTime") + ":00"); // this API gives seconds
                m.add("id", c.get("id"));
                m.addProperty("name", str(c, "name"));
                m.addProperty("logo", str(c, "logo"));
                m.addProperty("status", s.get("companyEventReads", str(u, "id") + ">" + str(ev, "id")) == null ? "0" : "1");
                m.add("companyEvents", ev);
                out.add(m);
            }
            return Reply.ok(out);
        });
        r.post(im + "company/cancelRedPoint", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            boolean known = false;
            for (JsonElement e : seedArray("companies")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("events")) for (JsonElement a : c.getAsJsonArray("events")) known |= str(a.getAsJsonObject(), "id").equals(q.param("eventId"));
            }
            if (!known) return Reply.fail(404, "no such article");
            JsonObject read = new JsonObject();
            read.addProperty("id", str(u, "id") + ">" + q.param("eventId"));
            s.add("companyEventReads", read);
            return Reply.ok(null);
        });

        r.post(im + "topic/type", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : seedArray("topicTypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if ("1".equals(q.param("isRecommend")) && !"1".equals(str(t, "isRecommend"))) continue;
                t.addProperty("counts", s.find("topics", p -> str(t, "id").equals(str(p, "topicTypeId"))).size());
                out.add(t);
            }
            return Reply.ok(out);
        });
        r.post(im + "topic/list", q -> Reply.ok(page(q, topicViews(s.list("topics")))));
        r.post(im + "topic/noteList", q -> {
            String type = q.param("topicTypesId");
            return Reply.ok(page(q, topicViews(s.find("topics", p -> type != null && type.equals(str(p, "topicTypeId"))))));
        });
        r.post(im + "topic/add", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            JsonObject t = q.json();
            if (topicType(str(t, "topicTypeId")) == null) return Reply.fail(400, "请选择话题");
            if (blank(str(t, "content"))) return Reply.fail(400, "内容不能为空");
            t.remove("id");
            t.addProperty("userId", str(u, "id"));
            t.addProperty("views", 0);
            t.addProperty("createTime", System.currentTimeMillis());
            s.add("topics", t);
            return Reply.ok(str(t, "id"), "发布成功");
        });
        r.get(im + "topic/{id}", q -> {
            JsonObject t = s.get("topics", q.param("id"));
            if (t == null) return Reply.fail(404, "该帖子已删除");
            t.addProperty("views", t.get("views").getAsInt() + 1);
            return Reply.ok(topicView(t));
        });
        r.delete(im + "topic/{id}", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            JsonObject t = s.get("topics", q.param("id"));
            if (t == null) return Reply.fail(404, "该帖子已删除");
            if (!str(u, "id").equals(str(t, "userId"))) return Reply.fail(403, "not your topic");
            s.remove("topics", q.param("id"));
            return Reply.ok(null, "删除成功");
        });
        r.post(im + "topic/comment", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            JsonObject c = q.json();
            if (s.get("topics", str(c, "topicId")) == null) return Reply.fail(404, "该帖子已删除");
            if (blank(str(c, "content"))) return Reply.fail(400, "评论内容不能为空");
            JsonObject k = new JsonObject();
            k.addProperty("topicId", str(c, "topicId"));
            k.addProperty("parentId", str(c, "parentId") == null ? "0" : str(c, "parentId"));
            k.addProperty("content", str(c, "content"));
            k.addProperty("userId", str(u, "id"));
            k.addProperty("createTime", System.currentTimeMillis());
            s.add("topicComments", k);
            return Reply.ok(null, "评论成功");
        });
        r.post(im + "topic/comments", q -> {
            String topicId = q.param("topicId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.find("topicComments", c -> String.valueOf(topicId).equals(str(c, "topicId")) && "0".equals(str(c, "parentId")))) {
                out.add(topicComment(c));
            }
            return Reply.ok(page(q, out));
        });
        r.get(im + "topic/commentDetail/{id}", q -> {
            JsonObject c = s.get("topicComments", q.param("id"));
            return c == null ? Reply.fail(404, "no such comment") : Reply.ok(topicComment(c));
        });
        r.post(im + "topic/like", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            String topicId = q.param("topicId");
            if (s.get("topics", topicId) == null) return Reply.fail(404, "该帖子已删除");
            return toggleLike("topicLikes", str(u, "id"), topicId, q.param("commentId", "0"));
        });

        r.post(im + "common/upload", q -> {
            byte[][] file = new byte[1][];
            String name = multipartFile(q, file);
            if (name == null) return Reply.fail(400, "no file");
            String key = "upload/" + s.nextId("files") + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            putFile(key, file[0]);
            JsonObject v = new JsonObject();
            v.addProperty("fileName", key);
            v.addProperty("url", fileUrl(key));
            v.addProperty("thumb", fileUrl(key));
            return Reply.ok(v);
        });
        r.get(im + "common/sts", q -> Reply.ok(sts(null)));
        r.post(im + "common/create_video", q -> {
            if (blank(q.param("fileName"))) return Reply.fail(400, "no file name");
            JsonObject v = new JsonObject();
            v.addProperty("title", q.param("title"));
            s.add("videos", v);
            return Reply.ok(sts(v));
        });
        r.post(im + "common/video", q -> {
            JsonObject v = s.get("videos", q.param("videoId"));
            if (v == null || s.get("files", "video/" + str(v, "id") + ".mp4") == null) return Reply.fail(404, "视频不存在");
            return Reply.ok(fileUrl("video/" + str(v, "id") + ".mp4"));
        });
        r.put(FILES_HOST + "/**", q -> {
            putFile(q.param("**"), q.bytes());
            // The ETag here comes from the object key's hashCode and ignores the uploaded bytes.
            // Alibaba Cloud OSS instead returns an ETag derived from the object's content (its MD5
            // for a simple upload).
            return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + q.param("**").hashCode() + "\"");
        });
        r.get(FILES_HOST + "/**", q -> {
            JsonObject f = s.get("files", q.param("**"));
            // A missing key under seed/ is answered with the placeholder picture instead of a 404.
            // OSS answers any missing object with a 404 NoSuchKey error.
            String data = f != null ? str(f, "data") : q.param("**").startsWith("seed/") ? SEED_ART : null;
            if (data == null) return new MockResponse().setResponseCode(404);
            // Every object comes back as application/octet-stream because no content type is
            // stored with an upload. OSS serves an object with the Content-Type recorded when it
            // was put.
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/octet-stream")
                    .setBody(new okio.Buffer().write(Base64.getDecoder().decode(data)));
        });
    }

    private MockResponse toggleLike(String kind, String userId, String targetId, String commentId) {
        String id = userId + ":" + targetId + ":" + commentId;
        boolean on = s.remove(kind, id) == null;
        if (on) {
            JsonObject l = new JsonObject();
            l.addProperty("id", id);
            l.addProperty("userId", userId);
            l.addProperty("eventId", targetId);
            l.addProperty("commentId", commentId);
            l.addProperty("createTime", System.currentTimeMillis());
            s.add(kind, l);
        }
        return Reply.ok(String.valueOf(likes(kind, targetId, commentId)), on ? "点赞成功" : "取消点赞");
    }

    /** A like or comment by another user on one of me's events, as the interaction list shows it. */
    private void interact(List<JsonObject> out, JsonObject me, JsonObject act, String like, String content) {
        JsonObject e = s.get("events", str(act, "eventId"));
        if (e == null || !str(me, "id").equals(str(e, "userId")) || str(me, "id").equals(str(act, "userId"))) return;
        JsonObject v = userView(s.get("users", str(act, "userId")));
        v.addProperty("like", like);
        v.addProperty("content", content);
        long t = act.has("createTime") ? act.get("createTime").getAsLong() : System.currentTimeMillis();
        v.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t)));
        JsonObject ev = eventView(e, me, null);
        JsonObject shown = new JsonObject();
        shown.add("id", ev.get("id"));
        shown.add("content", ev.get("content"));
        shown.add("eventsMedia", ev.get("eventsMedia"));
        v.add("events", shown);
        out.add(v);
    }

    private int likes(String kind, String targetId, String commentId) {
        return s.find(kind, l -> targetId.equals(str(l, "eventId")) && commentId.equals(str(l, "commentId"))).size();
    }

    private boolean liked(String kind, String userId, String targetId, String commentId) {
        return s.get(kind, userId + ":" + targetId + ":" + commentId) != null;
    }

    /** Users linked to q's userId by follows: match is the field holding it, other the one listed. */
    private MockResponse people(Req q, String match, String other) {
        JsonObject u = s.imUser(q);
        if (u == null) return s.imDenied();
        String of = ofUser(q, u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : s.find("follows", f -> of.equals(str(f, match)))) {
            out.add(userDetail(s.get("users", str(f, other)), u));
        }
        return Reply.ok(page(q, out));
    }

    /** Other users with a known, shown location, nearest to q's lat/lng first, with their distance. */
    private MockResponse nearby(Req q) {
        JsonObject u = s.imUser(q);
        if (u == null) return s.imDenied();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.find("users", o -> o.has("lat") && !"1".equals(str(o, "hidden")) && !str(o, "id").equals(str(u, "id")))) {
            JsonObject v = userView(o);
            v.addProperty("lat", o.get("lat").getAsDouble());
            v.addProperty("lng", o.get("lng").getAsDouble());
            v.addProperty("distance", distance(o, q));
            v.addProperty("updateTimeFormat", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(o.get("locatedAt").getAsLong())));
            out.add(v);
        }
        out.sort((a, b) -> Double.compare(km(a), km(b)));
        return Reply.ok(page(q, out));
    }

    private static double km(JsonObject v) {
        String d = str(v, "distance");
        return blank(d) ? Double.MAX_VALUE : Double.parseDouble(d.replace("km", ""));
    }

    /** The userId the screen asks about; missing or 0 (no user_id extra) means the caller. */
    private static String ofUser(Req q, JsonObject caller) {
        String id = q.param("userId", "0");
        return "0".equals(id.trim()) ? str(caller, "id") : id.trim();
    }

    private List<JsonObject> views(List<JsonObject> events, JsonObject viewer, Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events) out.add(eventView(e, viewer, q));
        Collections.reverse(out);
        return out;
    }

    private JsonObject eventView(JsonObject e, JsonObject viewer, Req q) {
        JsonObject v = e.deepCopy();
        String id = str(e, "id");
        v.remove("secretKey");
        v.addProperty("id", Long.parseLong(id));
        v.addProperty("createTimeFormat", time(e));
        v.addProperty("like", liked("eventLikes", str(viewer, "id"), id, "0"));
        v.addProperty("likes", likes("eventLikes", id, "0"));
        v.addProperty("comments", s.find("eventComments", c -> id.equals(str(c, "eventId"))).size());
        v.add("user", userView(s.get("users", str(e, "userId"))));
        v.addProperty("distance", distance(e, q));
        JsonArray media = new JsonArray();
        if (e.has("eventsMedia") && e.get("eventsMedia").isJsonArray()) {
            for (JsonElement m : e.getAsJsonArray("eventsMedia")) {
                JsonObject mv = m.getAsJsonObject().deepCopy();
                mv.addProperty("eventId", Long.parseLong(id));
                if (!blank(str(mv, "name"))) mv.addProperty("name", fileUrl(str(mv, "name")));
                if (!"video".equals(str(mv, "type"))) {
                    mv.addProperty("type", "image");
                    mv.addProperty("url", fileUrl(str(mv, "url")));
                    if (blank(str(mv, "thumb"))) mv.addProperty("thumb", str(mv, "url"));
                }
                media.add(mv);
            }
        }
        v.add("eventsMedia", media);
        return v;
    }

    private String distance(JsonObject e, Req q) {
        try {
            double lat1 = Double.parseDouble(q.param("lat")), lng1 = Double.parseDouble(q.param("lng"));
            double lat2 = e.get("lat").getAsDouble(), lng2 = e.get("lng").getAsDouble();
            double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
            double y = Math.toRadians(lat2 - lat1);
            return String.format(Locale.US, "%.1fkm", Math.sqrt(x * x + y * y) * 6371);
        } catch (RuntimeException ex) {
            return "";
        }
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        if (u == null) return v;
        v.addProperty("userId", Long.parseLong(str(u, "id")));
        v.addProperty("userImAccount", str(u, "id"));
        v.addProperty("nickName", str(u, "nick"));
        v.addProperty("userName", str(u, "nick"));
        v.addProperty("avatar", str(u, "headPic"));
        v.addProperty("sex", str(u, "sex") == null ? "0" : str(u, "sex"));
        v.addProperty("signature", str(u, "desc"));
        return v;
    }

    private JsonObject userDetail(JsonObject o, JsonObject viewer) {
        JsonObject v = userView(o);
        String id = str(o, "id");
        v.addProperty("follow", s.get("follows", str(viewer, "id") + ">" + id) != null);
        MessagesRoutes.chatState(s, viewer, o, v);
        v.addProperty("fansCount", s.find("follows", f -> id.equals(str(f, "followId"))).size());
        JsonArray images = new JsonArray();
        for (JsonObject e : s.find("events", e -> id.equals(str(e, "userId")) && e.has("eventsMedia") && e.get("eventsMedia").isJsonArray())) {
            for (JsonElement m : e.getAsJsonArray("eventsMedia")) {
                if ("video".equals(str(m.getAsJsonObject(), "type"))) continue;
                JsonObject i = new JsonObject();
                i.addProperty("thumb", fileUrl(str(m.getAsJsonObject(), "url")));
                images.add(i);
            }
        }
        v.add("userImages", images);
        return v;
    }

    private List<JsonObject> topicViews(List<JsonObject> topics) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : topics) out.add(topicView(t));
        Collections.reverse(out);
        return out;
    }

    private JsonObject topicView(JsonObject t) {
        JsonObject v = t.deepCopy();
        String id = str(t, "id");
        v.addProperty("id", Integer.parseInt(id));
        JsonObject type = topicType(str(t, "topicTypeId"));
        v.addProperty("topicTitle", type == null ? "" : str(type, "title"));
        v.addProperty("noteStatus", "1");
        v.addProperty("likes", likes("topicLikes", id, "0"));
        v.addProperty("comments", s.find("topicComments", c -> id.equals(str(c, "topicId"))).size());
        v.add("user", userView(s.get("users", str(t, "userId"))));
        if (t.has("topicsMedia")) {
            JsonArray media = new JsonArray();
            for (JsonElement m : t.getAsJsonArray("topicsMedia")) {
                JsonObject mv = m.getAsJsonObject().deepCopy();
                mv.addProperty("name", fileUrl(str(mv, "url")));
                media.add(mv);
            }
            v.add("topicsMedia", media);
        }
        return v;
    }

    private JsonObject topicComment(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Integer.parseInt(str(c, "id")));
        v.addProperty("content", str(c, "content"));
        v.addProperty("createTime", time(c));
        v.add("user", userView(s.get("users", str(c, "userId"))));
        JsonArray replies = new JsonArray();
        for (JsonObject k : s.find("topicComments", k -> str(c, "id").equals(str(k, "parentId")))) {
            JsonObject rv = new JsonObject();
            rv.addProperty("id", Integer.parseInt(str(k, "id")));
            rv.addProperty("content", str(k, "content"));
            rv.add("user", userView(s.get("users", str(k, "userId"))));
            replies.add(rv);
        }
        v.add("topicComments", replies);
        return v;
    }

    private JsonObject topicType(String id) {
        for (JsonElement e : seedArray("topicTypes")) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject company(String id) {
        for (JsonElement e : seedArray("companies")) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray seedArray(String key) {
        return s.seed.has(key) ? s.seed.getAsJsonArray(key) : new JsonArray();
    }

    /** The STS answer: OSS and VOD on the file host; video the VOD record, or null for images. */
    private JsonObject sts(JsonObject video) {
        JsonObject t = new JsonObject();
        t.addProperty("accessKeyId", "standin");
        t.addProperty("accessKeySecret", UUID.randomUUID().toString());
        t.addProperty("securityToken", UUID.randomUUID().toString());
        t.addProperty("ossEndpoint", "https://" + FILES_HOST);
        t.addProperty("ossBucketName", "files");
        t.addProperty("ossDomain", "https://" + FILES_HOST + "/");
        t.addProperty("videoEndpoint", "https://" + FILES_HOST);
        t.addProperty("videoBucket", "videos");
        t.addProperty("videoDomain", "https://" + FILES_HOST + "/");
        if (video != null) {
            t.addProperty("videoFileName", "video/" + str(video, "id") + ".mp4");
            t.addProperty("videoId", str(video, "id"));
        }
        return t;
    }

    private void putFile(String key, byte[] data) {
        JsonObject f = new JsonObject();
        f.addProperty("id", key);
        f.addProperty("data", Base64.getEncoder().encodeToString(data));
        s.add("files", f);
    }

    /** A file key as a URL on the file host; full URLs stay as they are. */
    static String fileUrl(String key) {
        if (blank(key) || key.startsWith("http://") || key.startsWith("https://")) return key;
        return "https://" + FILES_HOST + "/" + key;
    }

    /** The first file part of a multipart body: its file name, its bytes into out[0]. */
    private static String multipartFile(Req q, byte[][] out) {
        String type = q.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String body = new String(q.bytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String h = part.substring(0, head);
            int f = h.indexOf("filename=\"") + 10;
            String name = h.substring(f, h.indexOf('"', f));
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            out[0] = data.getBytes(StandardCharsets.ISO_8859_1);
            String base = name.substring(name.lastIndexOf('/') + 1);
            return base.isEmpty() ? "file" : base;
        }
        return null;
    }

    /** Every value of a repeated query parameter (Req.query keeps one). */
    private static List<String> queryAll(Req q, String name) {
        List<String> out = new ArrayList<>();
        String target = q.raw.getPath();
        HttpUrl url = target == null ? null : HttpUrl.parse(target.startsWith("/") ? "http://h" + target : target);
        if (url != null) {
            for (String v : url.queryParameterValues(name)) if (v != null) out.add(v);
        }
        return out;
    }

    private static List<JsonObject> page(Req q, List<JsonObject> all) {
        int size = Math.max(1, q.intParam("pageSize", 20));
        int num = Math.max(1, q.intParam("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String time(JsonObject o) {
        long t = o.has("createTime") ? o.get("createTime").getAsLong() : System.currentTimeMillis();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(t));
    }
}
