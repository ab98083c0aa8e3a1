package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonObject;

/**
 * Mine tab: whether the security-service entry is offered, and the shop's view of the user behind
 * a shop token.
 */
public class MineRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.get(StandIn.V3 + "user/showSecurity", q -> {
            if (s.user(q) == null) return s.denied(q);
            return Reply.ok(s.seed.getAsJsonObject("home").get("showSecurity"));
        });
        r.get("mall.example/api/user", q -> {
            String id = s.userIdOf("shop", q.token("Authorization"));
            JsonObject u = id == null ? null : s.get("users", id);
            if (u == null) return Reply.fail(401, "shop token expired, please log in again");
            JsonObject v = new JsonObject();
            v.addProperty("uid", id);
            v.addProperty("nickname", str(u, "nick"));
            v.addProperty("phone", str(u, "mobile"));
            return Reply.ok(v);
        });
    }
}
