package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonObject;

/**
 * Mine tab: the profile counters (follows "userId" -> "targetId", likes by "userId"), whether the
 * security-service entry is offered, and the shop's view of the user behind a shop token.
 */
public class MineRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.post(StandIn.IM + "user/summary", q -> {
            JsonObject u = s.imUser(q);
            if (u == null) return s.imDenied();
            String id = str(u, "id");
            JsonObject sum = new JsonObject();
            int follows = s.find("follows", o -> id.equals(str(o, "userId"))).size();
            int fans = s.find("follows", o -> id.equals(str(o, "targetId"))).size();
            int friends = s.find("follows", o -> id.equals(str(o, "userId")) && !s.find("follows",
                    b -> id.equals(str(b, "targetId")) && str(o, "targetId").equals(str(b, "userId"))).isEmpty()).size();
            sum.addProperty("followsCount", follows);
            sum.addProperty("fansCount", fans);
            sum.addProperty("friendsCount", friends);
            sum.addProperty("likesCount", s.find("likes", o -> id.equals(str(o, "userId"))).size());
            sum.addProperty("eventsCount", s.find("events", o -> id.equals(str(o, "userId"))).size());
            return Reply.ok(sum);
        });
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
