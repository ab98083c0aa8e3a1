package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Points mall and receiving addresses: the mall's banner and goods (seed "mall"), the user's points
 * (seed "mall.initialPoints" until an exchange, a coupon or a question's reward moves them; the
 * one balance that ShopRoutes and QuestionRoutes read too), the exchange orders (newest first) and
 * the user's receiving addresses (deleted through MapRoutes' life/circle/ path).
 */
public class MallRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        String v3 = StandIn.V3;
        JsonObject mall = s.seed.getAsJsonObject("mall");
        r.get(v3 + "Story/advers/credit", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject data = mall.getAsJsonObject("banner").deepCopy();
            data.addProperty("total", points(u, mall));
            return Reply.ok(data);
        });
        r.get(v3 + "product/jf/list", q -> {
            JsonArray goods = mall.getAsJsonArray("goods");
            int page = Math.max(1, q.intParam("page", 1)), size = q.intParam("size", 10);
            List<JsonElement> out = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(goods.size(), page * size); i++) out.add(goods.get(i));
            return Reply.ok(out);
        });
        r.get(v3 + "product/jf/{id}", q -> {
            for (JsonElement g : mall.getAsJsonArray("goods")) {
                if (q.param("id").equals(str(g.getAsJsonObject(), "id"))) return Reply.ok(g);
            }
            return Reply.fail(404, "no such goods");
        });
        r.post(v3 + "order", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            int credit = q.intParam("credit", 0), left = points(u, mall) - credit;
            if (left < 0) return Reply.fail(20001, "not enough points");
            u.addProperty("points", left);
            JsonObject order = new JsonObject();
            order.addProperty("userId", str(u, "id"));
            order.addProperty("productId", q.param("productId"));
            order.addProperty("remark", q.param("remark"));
            order.addProperty("intergal", credit);
            order.addProperty("amount", q.param("amount", "0"));
            order.addProperty("paid", false);
            order.addProperty("createTime", System.currentTimeMillis());
            return Reply.ok(s.add("pointOrders", order));
        });
        r.get(v3 + "order/", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            List<JsonObject> mine = s.find("pointOrders", o -> str(u, "id").equals(str(o, "userId")));
            int page = Math.max(1, q.intParam("page", 1)), size = q.intParam("size", 10);
            List<JsonObject> out = new ArrayList<>();
            for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && out.size() < size; i--) out.add(mine.get(i));
            return Reply.ok(out);
        });
        r.get(v3 + "life/circle/receiving", q -> {
            JsonObject u = s.user(q);
            return u == null ? s.denied(q) : Reply.ok(addresses(s, u));
        });
        r.get(v3 + "life/circle/receiving/detail", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            for (JsonObject a : addresses(s, u)) {
                if (a.get("state").getAsInt() == 1) return Reply.ok(a);
            }
            return Reply.ok(null, "no default address");
        });
        r.put(v3 + "life/circle/receiving/detail", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject in = q.json();
            String id = q.param("id");
            JsonObject a = blank(id) ? null : s.get("addresses", id);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", "r" + s.nextId("addresses")); // apart from the places' ids: one delete path serves both
                a.addProperty("userId", str(u, "id"));
                s.add("addresses", a);
            }
            for (String f : new String[] {"receivingName", "receivingMobile", "address", "receivingAddress"}) {
                if (in.has(f) && !in.get(f).isJsonNull()) a.addProperty(f, in.get(f).getAsString());
            }
            int state = q.intParam("state", 0);
            if (state == 1 || addresses(s, u).size() == 1) makeDefault(s, u, str(a, "id"));
            else a.addProperty("state", 0);
            return Reply.ok(null, "saved");
        });
        r.put(v3 + "life/circle/receiving", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            return makeDefault(s, u, q.param("id")) ? Reply.ok(null, "default set") : Reply.fail(404, "no such address");
        });
    }

    static int points(JsonObject user, JsonObject mall) {
        return user.has("points") ? user.get("points").getAsInt() : mall.get("initialPoints").getAsInt();
    }

    private static List<JsonObject> addresses(Store s, JsonObject u) {
        return s.find("addresses", a -> str(u, "id").equals(str(a, "userId")));
    }

    private static boolean makeDefault(Store s, JsonObject u, String id) {
        boolean found = false;
        for (JsonObject a : addresses(s, u)) {
            boolean it = a.get("id").getAsString().equals(id);
            a.addProperty("state", it ? 1 : 0);
            found |= it;
        }
        return found;
    }
}
