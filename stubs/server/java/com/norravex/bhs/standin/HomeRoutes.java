package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Home tab: adverts by position code, the home buttons, the shop's hot products, VIP and trial
 * state, credits, the mutual-help and wash-voucher links, partner order keys and tokens, the
 * partner's benefits page and the moto insurance service (products, pop-up config, sign-in by
 * mobile, orders needing details).
 * Catalogue data comes from seed.json "home".
 */
public class HomeRoutes implements Routes {

    /** A 1x1 grey PNG: the pictures of the home catalogue. */
    private static final String PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==";

    @Override
    public void register(Router r, Store s) {
        String v3 = StandIn.V3;
        r.post(v3 + "message/app/advert", q -> {
            Set<String> codes = new HashSet<>();
            JsonElement list = q.json().get("codeList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) codes.add(e.getAsString());
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : home(s).getAsJsonArray("adverts")) {
                if (codes.contains(str(e.getAsJsonObject(), "code"))) out.add(e);
            }
            return Reply.ok(out);
        });
        r.get(StandIn.FILE + "home/{name}", q -> new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(Base64.getDecoder().decode(PIXEL))));
        r.get(v3 + "message/app/buttons", q -> {
            String source = q.param("sourceType", "2");
            JsonArray out = new JsonArray();
            for (JsonElement e : home(s).getAsJsonArray("buttons")) {
                String types = str(e.getAsJsonObject(), "sourceTypes");
                if (types == null || types.contains(source)) out.add(e);
            }
            return Reply.ok(out);
        });
        r.get(v3 + "Story/Advers", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : home(s).getAsJsonArray("startAdverts")) {
                if (q.param("types", "").equals(str(e.getAsJsonObject(), "types"))) out.add(e);
            }
            return Reply.ok(out);
        });
        r.get("mall.example/api/product/hot", q -> {
            JsonArray all = home(s).getAsJsonArray("hotProducts");
            int limit = Math.max(1, q.intParam("limit", 20));
            int from = (Math.max(1, q.intParam("page", 1)) - 1) * limit;
            JsonArray out = new JsonArray();
            for (int i = from; i < all.size() && i < from + limit; i++) out.add(all.get(i));
            return Reply.ok(out);
        });
        r.get(v3 + "vip/vipMessage", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject v = new JsonObject();
            boolean vip = "1".equals(str(u, "vip"));
            v.addProperty("vip", vip ? "1" : "0");
            v.addProperty("status", vip ? "1" : "0");
            v.addProperty("url", str(home(s), "trialMembersUrl"));
            JsonObject tryVip = new JsonObject();
            tryVip.addProperty("tryVip", "1".equals(str(u, "tryVip")) ? "1" : "0");
            v.add("aiCheBaoTryVip", tryVip);
            return Reply.ok(v);
        });
        r.get(v3 + "vip/isReceive", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            boolean taken = u.has("tryVipTaken");
            JsonObject b = new JsonObject();
            b.addProperty("status", taken ? "1" : "0");
            return Reply.ok(b, taken ? "trial already taken" : "trial not yet taken (未领取)");
        });
        r.get(v3 + "user/zxb/balance", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            return Reply.ok(s.find("credits", o -> str(u, "id").equals(str(o, "userId"))));
        });
        r.get(v3 + "type/intoCarWashVoucher", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            return Reply.ok(str(home(s), "washVoucherUrl") + "?mobile=" + str(u, "mobile"));
        });
        r.get(v3 + "user/huzhu/send", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            return Reply.ok(s.issueToken("huzhu", str(u, "id")));
        });
        r.get(v3 + "user/huzhu/phone", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            return Reply.ok(str(u, "mobile"));
        });
        // a partner order's key and secret, bound to the user who asked; traded for the partner's
        // token below
        r.get(v3 + "ride/order/key", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            if (blank(q.param("orderId"))) return Reply.fail(10010, "no order given");
            JsonObject key = new JsonObject();
            key.addProperty("key", s.issueToken("orderkey", str(u, "id")));
            key.addProperty("secret", s.issueToken("ordersecret", str(u, "id")));
            return Reply.ok(key);
        });
        r.post(v3 + "user/manage/ThirdCustomerGetTokenHttp", q -> {
            JsonObject b = q.json();
            String id = s.userIdOf("orderkey", str(b, "authKey"));
            if (id == null || !id.equals(s.userIdOf("ordersecret", str(b, "authSecret")))) {
                return Reply.fail(10403, "wrong key or secret");
            }
            if (!str(s.get("users", id), "mobile").equals(str(b, "phone"))) {
                return Reply.fail(10403, "not the key holder's phone");
            }
            JsonObject t = new JsonObject();
            t.addProperty("uPhone", str(b, "phone"));
            t.addProperty("uOrgId", str(b, "orgId"));
            t.addProperty("uChannelId", "app");
            t.addProperty("uChannelAppId", "app-android");
            t.addProperty("uToken", s.issueToken("orderpartner", id));
            return Reply.ok(t);
        });
        r.get("login-service.example/main/api/owner/app/discountShopRequstUrl", q -> {
            String id = s.userIdOf("partner", q.header("fchtoken"));
            if (id == null) return Reply.fail(10005, "please log in");
            return Reply.ok(str(home(s), "benefitsUrl") + "?uid=" + id);
        });

        // moto insurance service
        r.get("insure.example/api/config/list", q -> Reply.ok(home(s).get("motoProducts")));
        r.get("insure.example/vehicle/ck/moto/plate/c", q -> Reply.ok(home(s).get("motoPopup")));
        r.post("insure.example/api/user/unionLogin", q -> {
            String mobile = q.param("Mobile", q.param("mobile"));
            if (blank(mobile)) return Reply.fail(400, "mobile is required");
            JsonObject d = new JsonObject();
            d.addProperty("token", s.issueToken("moto", mobile));
            return Reply.ok(d);
        });
        r.get("insure.example/api/order/getDataImprovedCount", q -> {
            String mobile = s.userIdOf("moto", q.header("token"));
            if (mobile == null) return Reply.fail(401, "please log in");
            return Reply.ok(s.find("motoOrders", o -> mobile.equals(str(o, "mobile"))));
        });
        r.get("insure.example/api/order/getOrderCount", q ->
                Reply.ok(s.find("motoOrders", o -> q.param("mobile", "").equals(str(o, "mobile"))).size()));
    }

    private static JsonObject home(Store s) {
        return s.seed.getAsJsonObject("home");
    }
}
