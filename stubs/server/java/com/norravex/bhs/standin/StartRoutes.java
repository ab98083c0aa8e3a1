package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Start-up chain: init config, community config, language pack, push tags, the 2022 activity
 * survey and the renewal list that MainActivity asks for.
 */
public class StartRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        String v3 = StandIn.V3;
        r.get("/conf/sites/{site}", q -> {
            if (StandIn.site != null && !StandIn.site.equals(q.param("site"))) return Reply.notFound(q);
            return Reply.json(s.seed.get("init"));
        });
        r.get("/app/icb-config.json", q -> Reply.json(s.seed.get("community")));
        r.get(v3 + "lang_ver/android", q -> {
            JsonObject v = new JsonObject();
            v.add("version", s.seed.get("languageVersion"));
            return Reply.json(v);
        });
        r.get(v3 + "lang/android", q -> {
            JsonObject bag = new JsonObject();
            bag.add("languages", s.seed.get("languages"));
            return Reply.json(bag);
        });
        r.get(v3 + "Story/push/tag", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonArray tags = s.seed.getAsJsonArray("pushTags").deepCopy();
            if (str(u, "teamCode") != null) tags.add(str(u, "teamCode"));
            return Reply.ok(tags);
        });
        r.get(v3 + "activity/2022/config", q -> Reply.ok(s.seed.get("activity2022")));
        r.post(v3 + "activity/2022", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject a = new JsonObject();
            a.addProperty("userId", str(u, "id"));
            a.addProperty("clientId", q.param("clientId"));
            a.addProperty("clientInfo", q.param("clientInfo"));
            s.add("activity2022", a);
            return Reply.ok(null, "saved");
        });
        r.get(v3 + "user/expire", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            return Reply.ok(s.find("renewals", o -> str(u, "id").equals(str(o, "userId"))));
        });
    }
}
