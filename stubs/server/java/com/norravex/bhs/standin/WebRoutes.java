package com.norravex.bhs.standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Partner web pages: the page addresses the init config names (seed "web.init", added to "init"
 * where it has none), the links the app opens by id (seed "web.links", Story/link) and the fuel
 * partner's sign-in link for a registered phone number (seed "web.fuelLink"), and the other fuel and
 * charging partners' links for the partner-signed-in user or a registered phone number (seed
 * "web.yijiayouLink", "web.taoyoubaoLink", "web.chargeLink").
 */
public class WebRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        JsonObject web = s.seed.getAsJsonObject("web");
        JsonObject init = s.seed.getAsJsonObject("init");
        for (Map.Entry<String, com.google.gson.JsonElement> e : web.getAsJsonObject("init").entrySet()) {
            if (!init.has(e.getKey())) init.add(e.getKey(), e.getValue());
        }
        JsonObject links = web.getAsJsonObject("links");
        r.get(StandIn.V3 + "Story/link", q -> links.has(q.param("id", ""))
                ? Reply.ok(links.get(q.param("id")).getAsString()) : Reply.fail(404, "no such link"));
        r.get(StandIn.V3 + "oil/getAuthorizedLink", q -> {
            if (s.first("users", "mobile", q.param("phone", "")) == null) return Reply.fail(404, "unknown phone");
            JsonObject data = new JsonObject();
            data.addProperty("link", web.get("fuelLink").getAsString() + "?phone=" + q.param("phone"));
            return Reply.ok(data);
        });
            String fch = "login-service.example/main/api/";
        r.post(fch + "MultiOiling/YijiayouGetUrl", q -> {
            JsonObject u = partner(s, q);
            if (u == null || !Store.str(u, "mobile").equals(q.param("userPhone", ""))) return Reply.fail(10005, "please log in");
            return Reply.ok(web.get("yijiayouLink").getAsString() + "?phone=" + q.param("userPhone")
                    + "&lat=" + q.param("latitude", "") + "&lng=" + q.param("longitude", ""));
        });
        r.post(fch + "MultiOiling/TaoYouBao/QueryStations", q -> {
            if (s.first("users", "mobile", q.param("mobile", "")) == null) return Reply.fail(404, "unknown phone");
            return Reply.ok(web.get("taoyoubaoLink").getAsString() + "?mobile=" + q.param("mobile")
                    + "&lat=" + q.param("latitude", "") + "&lng=" + q.param("longitude", ""));
        });
        r.get(fch + "extend/power/chargeUrl", q -> {
            JsonObject u = partner(s, q);
            if (u == null) return Reply.fail(10005, "please log in");
            JsonObject data = new JsonObject();
            data.addProperty("url", web.get("chargeLink").getAsString() + "?code=" + q.param("code", "")
                    + "&mobile=" + Store.str(u, "mobile"));
            data.addProperty("seq", "gokuaidian/" + Store.str(u, "id"));
            return Reply.ok(data);
        });
    }

    /** The user whose partner token (from owner/login/thirdPlate) the request carries. */
    private static JsonObject partner(Store s, Req q) {
        String id = s.userIdOf("partner", q.header("fchtoken"));
        return id == null ? null : s.get("users", id);
    }
}
