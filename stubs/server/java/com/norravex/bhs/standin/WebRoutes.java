package com.norravex.bhs.standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Partner web pages: the page addresses the init config names (seed "web.init", added to "init"
 * where it has none), the links the app opens by id (seed "web.links", Story/link) and the fuel
 * partner's sign-in link for a registered phone number (seed "web.fuelLink").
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
    }
}
