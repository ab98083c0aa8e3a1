package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Map and navigation: a user's frequent places (life/circle/...). Type 2 is home and 4 company,
 * one of each per user (a new one replaces the old); other types are listed as destinations.
 */
public class MapRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        String v3 = StandIn.V3;
        r.get(v3 + "life/circle/destination", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject data = new JsonObject();
            JsonArray dest = new JsonArray();
            for (JsonObject p : s.find("places", p -> str(u, "id").equals(str(p, "userId")))) {
                String type = str(p, "type");
                if ("2".equals(type)) data.add("home", view(p));
                else if ("4".equals(type)) data.add("company", view(p));
                else dest.add(view(p));
            }
            data.add("destList", dest);
            return Reply.ok(data);
        });
        r.post(v3 + "life/circle/", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            if (blank(q.param("address"))) return Reply.fail(10020, "the address is empty");
            String type = q.param("type", "0");
            if (type.equals("2") || type.equals("4")) {
                for (JsonObject old : s.find("places", p -> str(u, "id").equals(str(p, "userId")) && type.equals(str(p, "type")))) {
                    s.remove("places", str(old, "id"));
                }
            }
            JsonObject p = new JsonObject();
            p.addProperty("userId", str(u, "id"));
            p.addProperty("address", q.param("address"));
            p.addProperty("lat", Double.parseDouble(q.param("lat", "0")));
            p.addProperty("lon", Double.parseDouble(q.param("lon", "0")));
            p.addProperty("type", type);
            return Reply.ok(str(s.add("places", p), "id"), "saved");
        });
        r.delete(v3 + "life/circle/", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            // The app deletes frequent places and receiving addresses (MallRoutes) through this one path.
            String kind = s.get("places", q.param("id")) != null ? "places" : "addresses";
            JsonObject p = s.get(kind, q.param("id"));
            if (p == null || !str(u, "id").equals(str(p, "userId"))) return Reply.fail(10021, "no such place");
            s.remove(kind, str(p, "id"));
            return Reply.ok(null, "deleted");
        });
    }

    private static JsonObject view(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("name", str(p, "address"));
        o.addProperty("address", str(p, "address"));
        o.add("lat", p.get("lat"));
        o.add("lon", p.get("lon"));
        return o;
    }
}
