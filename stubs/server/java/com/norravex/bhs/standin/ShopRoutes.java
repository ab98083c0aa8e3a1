package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * Shops, service products, coupons, service orders, bookings, reviews and safeguard cards. Shops,
 * products, coupons and safeguards are catalogue data (seed "shopService"); orders ("orders"),
 * bookings ("bespokes"), claimed coupons ("couponFollows") and reviews ("appraisals") are what the
 * user made. Payment only hands out the request for WeChat Pay / Alipay: nothing here marks an
 * order paid.
 */
public class ShopRoutes implements Routes {

    static final int UNPAID = 0, PAID = 1, DONE = 10, CANCELLED = -200;
    private static final int SLOT_SEATS = 2;
    private Store s;

    @Override
    public void register(Router r, Store s) {
        this.s = s;
        String v3 = StandIn.V3;
        r.get(v3 + "shop/recommend", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject shop : seed("shops")) out.add(shopView(shop));
            return Reply.ok(page(out, q.intParam("Page", q.intParam("page", 1)), q.intParam("Size", q.intParam("size", 20))));
        });
        r.get(v3 + "vehicle/bind/shop", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject car = car(u, q.param("vehicleId"));
            JsonObject shop = byId("shops", q.param("shopId"));
            if (car == null || shop == null) return Reply.fail(20001, "no such vehicle or shop");
            car.addProperty("shopId", str(shop, "id"));
            car.addProperty("shopName", str(shop, "name"));
            if (str(car, "id").equals(str(u, "defaultVehicleId"))) u.addProperty("shopId", str(shop, "id"));
            return Reply.ok(null, "shop bound");
        });
        r.get(v3 + "product/{id}", q -> {
            JsonObject p = byId("products", q.param("id"));
            return p == null ? Reply.fail(24003, "no such product") : Reply.ok(p);
        });
        r.get(v3 + "product/html/{id}", q -> {
            JsonObject p = byId("products", q.param("id"));
            if (p == null) return Reply.fail(24003, "no such product");
            String html = "<html><body><h1>" + str(p, "name") + "</h1><p>" + str(p, "typeDesc") + "</p><p>&yen;"
                    + p.get("presentPrice").getAsDouble() + "</p></body></html>";
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
        });
        r.get(v3 + "coupon/product/list", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject out = new JsonObject();
            out.addProperty("balance", score(u));
            JsonArray list = new JsonArray();
            for (JsonObject c : seed("coupons")) {
                if (!q.param("id", "").equals(str(c, "productId"))) continue;
                JsonObject v = c.deepCopy();
                v.addProperty("isReceive", follow(u, str(c, "id")) != null);
                list.add(v);
            }
            out.add("list", list);
            return Reply.ok(out);
        });
        r.get(v3 + "coupon/exchange", q -> {
            JsonObject u = s.user(q);
            return u == null ? s.denied(q) : claim(u, q.param("id"));
        });
        r.get(v3 + "coupon/follow/list", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            String productId = q.param("productId", q.param("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.find("couponFollows", f -> str(u, "id").equals(str(f, "userId")))) {
                if (f.get("used").getAsBoolean()) continue;
                if (productId != null && !productId.equals(str(f, "productId"))) continue;
                out.add(f);
            }
            return Reply.ok(page(out, q.intParam("page", 1), q.intParam("size", 20)));
        });
        r.get(v3 + "product/taste/list", q -> {
            String product = q.param("productId", "");
            boolean pictures = "true".equals(q.param("hasPicture"));
            double from = Double.parseDouble(q.param("scoreBegin", "0")), to = Double.parseDouble(q.param("scoreEnd", "6"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : appraisals(product)) {
                float score = a.get("score").getAsFloat();
                if ((!pictures || a.getAsJsonArray("pictures").size() > 0) && score >= from && score <= to) out.add(0, a);
            }
            return Reply.ok(page(out, q.intParam("page", 1), q.intParam("size", 20)));
        });
        r.get(v3 + "product/taste/gather", q -> {
            String product = q.param("productId", "");
            JsonObject g = new JsonObject();
            List<JsonObject> all = appraisals(product);
            String[] names = {"all", "youtu", "haopin", "zhongpin", "chapin"};
            for (int i = 0; i < names.length; i++) {
                int n = 0;
                for (JsonObject a : all) if (matches(a, i)) n++;
                g.addProperty(names[i], n);
            }
            return Reply.ok(g);
        });

        // the older four-wheel service API: the same coupons, the user named by the form's token
        String v2 = StandIn.V2;
        r.post(v2 + "shop4s/AppAvailableCoupon", q -> {
            JsonObject u = formUser(q);
            if (u == null) return s.denied(q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.find("couponFollows", f -> str(u, "id").equals(str(f, "userId")))) {
                if (f.get("used").getAsBoolean() || !q.param("id", "").equals(str(f, "productId"))) continue;
                JsonObject v = new JsonObject();
                v.addProperty("userCouponId", str(f, "id"));
                v.add("coupon", oldCoupon(f, str(f, "couponId")));
                v.getAsJsonObject("coupon").addProperty("expiredDate", new java.text.SimpleDateFormat("yyyy-MM-dd")
                        .format(new java.util.Date(f.get("effectiveEnd").getAsLong())));
                out.add(v);
            }
            return Reply.ok(page(out, q.intParam("index", 1), q.intParam("size", 20)));
        });
        r.post(v2 + "shop4s/AppConvertibleCoupon", q -> {
            JsonObject u = formUser(q);
            if (u == null) return s.denied(q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : seed("coupons")) {
                if (!q.param("id", "").equals(str(c, "productId")) || follow(u, str(c, "id")) != null) continue;
                JsonObject v = oldCoupon(c, str(c, "id"));
                v.addProperty("storeCredit", c.get("buyCredit").getAsInt());
                out.add(v);
            }
            return Reply.ok(page(out, q.intParam("index", 1), q.intParam("size", 20)));
        });
        r.post(v2 + "shop4s/user-exchangecoupon", q -> {
            JsonObject u = formUser(q);
            return u == null ? s.denied(q) : claim(u, q.param("id"));
        });

        // service orders
        r.post(v3 + "sword/", q -> {
            JsonObject u = s.user(q);
            return u == null ? s.denied(q) : submitOrder(u, q.json());
        });
        r.get(v3 + "order", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            String state = q.param("state");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders(u)) {
                if (blank(state) || state.equals(str(o, "state"))) out.add(0, o);
            }
            return Reply.ok(page(out, q.intParam("page", 1), q.intParam("size", 20)));
        });
        r.get(v3 + "order/{id}", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject o = order(u, q.param("id"));
            return o == null ? Reply.fail(26001, "no such order") : Reply.ok(o);
        });
        r.put(v3 + "order/cancel/{id}", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject o = order(u, q.param("id"));
            if (o == null) return Reply.fail(26001, "no such order");
            if (o.get("state").getAsInt() != UNPAID) return Reply.fail(26002, "only an unpaid order can be cancelled");
            o.addProperty("state", CANCELLED);
            o.addProperty("cancelTime", System.currentTimeMillis());
            for (JsonObject f : s.find("couponFollows", f -> str(o, "id").equals(str(f, "orderId")))) {
                f.addProperty("used", false);
                f.remove("orderId");
            }
            return Reply.ok(null, "order cancelled");
        });
        r.delete(v3 + "order/{id}", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject o = order(u, q.param("id"));
            if (o == null) return Reply.fail(26001, "no such order");
            int state = o.get("state").getAsInt();
            if (state != CANCELLED && state < DONE) return Reply.fail(26003, "an open order cannot be deleted");
            s.remove("orders", str(o, "id"));
            return Reply.ok(null, "order deleted");
        });
        r.post(v3 + "payment", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject o = order(u, q.param("orderId"));
            if (o == null) return Reply.fail(26001, "no such order");
            if (o.get("state").getAsInt() != UNPAID) return Reply.fail(26004, "the order is not waiting for payment");
            return Reply.ok(payRequest(o, q.intParam("mode", 0)));
        });
        r.post(v3 + "sword/bespoke", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject o = order(u, q.param("swordId"));
            if (o == null) return Reply.fail(26001, "no such order");
            if (o.get("state").getAsInt() != PAID) return Reply.fail(26005, "only a paid order can be booked");
            JsonObject in = new JsonObject();
            in.addProperty("shopId", str(o, "ascriptionId"));
            in.addProperty("vehicleId", str(o, "vehicleId"));
            in.addProperty("time", Long.parseLong(q.param("time", "0")));
            in.addProperty("remark", str(o, "productName"));
            in.addProperty("type", 2);
            int before = s.list("bespokes").size();
            MockResponse booked = book(u, in);
            if (s.list("bespokes").size() > before) o.addProperty("bespokeTime", in.get("time").getAsLong());
            return booked;
        });
        r.post(v3 + "sword/TASTE", q -> {
            JsonObject u = s.user(q);
            return u == null ? s.denied(q) : appraise(u, q.json());
        });

        // bookings
        r.get(v3 + "bespoke/types", q -> Reply.ok(section().get("bespokeTypes")));
        r.get(v3 + "bespoke/slice", q -> {
            JsonObject shop = byId("shops", q.param("shopId"));
            if (shop == null) return Reply.fail(20001, "no such shop");
            return Reply.ok(slices(str(shop, "id"), q.intParam("day", 1)));
        });
        r.post(v3 + "bespoke/", q -> {
            JsonObject u = s.user(q);
            return u == null ? s.denied(q) : book(u, q.json());
        });
        r.get(v3 + "bespoke/list", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            List<String> states = q.raw.getRequestUrl().queryParameterValues("state");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : s.find("bespokes", b -> str(u, "id").equals(str(b, "userId")))) {
                if (states.isEmpty() || states.contains(str(b, "state"))) out.add(0, b);
            }
            return Reply.ok(page(out, q.intParam("page", 1), q.intParam("size", 20)));
        });
        r.get(v3 + "bespoke/", q -> {
            JsonObject b = bespoke(s.user(q), q.param("id"));
            return s.user(q) == null ? s.denied(q) : b == null ? Reply.fail(27001, "no such booking") : Reply.ok(b);
        });
        r.put(v3 + "bespoke/", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject b = bespoke(u, q.param("id"));
            if (b == null) return Reply.fail(27001, "no such booking");
            if (b.get("state").getAsInt() != 0) return Reply.fail(27003, "this booking can no longer be cancelled");
            b.addProperty("state", CANCELLED);
            b.addProperty("stateDesc", "cancelled");
            return Reply.ok(null, "booking cancelled");
        });

        // safeguard cards
        r.get(v3 + "user/SecurityList", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonArray out = new JsonArray();
            for (JsonObject car : cars(u)) {
                JsonObject g = byId("safeguards", str(car, "vin"));
                if (g == null) continue;
                JsonObject v = new JsonObject();
                v.addProperty("vinNumber", str(car, "vin"));
                v.addProperty("plateNumber", str(car, "plate"));
                v.addProperty("newVehicle", false);
                v.add("security", g.get("cards"));
                out.add(v);
            }
            return Reply.ok(out);
        });
        r.get(v3 + "user/SecurityService", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            for (JsonObject car : cars(u)) {
                JsonObject g = byId("safeguards", str(car, "vin"));
                JsonElement d = g == null ? null : g.getAsJsonObject("details").get(q.param("id", ""));
                if (d != null) return Reply.ok(d);
            }
            return Reply.fail(28001, "no such safeguard");
        });
    }

    /** Claims a coupon for the user, paying its points. */
    private MockResponse claim(JsonObject u, String couponId) {
        JsonObject c = byId("coupons", couponId);
        if (c == null) return Reply.fail(25001, "no such coupon");
        if (follow(u, str(c, "id")) != null) return Reply.fail(25002, "coupon already claimed");
        int credit = c.get("buyCredit").getAsInt();
        if (score(u) < credit) return Reply.fail(25003, "not enough points");
        u.addProperty("points", score(u) - credit);
        JsonObject f = c.deepCopy();
        f.remove("id");
        f.addProperty("couponId", str(c, "id"));
        f.addProperty("userId", str(u, "id"));
        f.addProperty("used", false);
        long now = System.currentTimeMillis();
        f.addProperty("effectiveBegin", now);
        f.addProperty("effectiveEnd", now + c.get("effectiveDay").getAsLong() * 86400000L);
        s.add("couponFollows", f);
        return Reply.ok(null, "coupon claimed");
    }

    /** A coupon as the older API names its fields. */
    private JsonObject oldCoupon(JsonObject c, String id) {
        JsonObject v = new JsonObject();
        int type = c.get("type").getAsInt();
        v.addProperty("id", id);
        v.addProperty("couponType", type);
        v.addProperty("couponName", str(c, "name"));
        v.addProperty("price", type == 1 ? c.get("faceValue").getAsDouble() : 0);
        v.addProperty("discount", type == 2 ? c.get("faceValue").getAsDouble() * 10 : 0);
        v.addProperty("usedCondition", c.get("minPayPrice").getAsInt());
        v.addProperty("maxDiscountPrice", (int) c.get("maxMortgagePrice").getAsDouble());
        JsonObject p = byId("products", str(c, "productId"));
        JsonObject shop = p == null ? null : byId("shops", str(p, "shopId"));
        v.addProperty("unitName", shop == null ? null : str(shop, "name"));
        return v;
    }

    private JsonObject formUser(Req q) {
        String id = s.userIdOf("app", q.param("token"));
        return id == null ? null : s.get("users", id);
    }

    private MockResponse submitOrder(JsonObject u, JsonObject in) {
        JsonObject p = byId("products", str(in, "productId"));
        if (p == null) return Reply.fail(24003, "no such product");
        JsonObject shop = byId("shops", str(in, "shopId"));
        if (shop == null || !str(shop, "id").equals(str(p, "shopId"))) return Reply.fail(20001, "this shop does not sell the service");
        JsonObject car = car(u, str(in, "vehicleId"));
        if (car == null) return Reply.fail(20002, "choose one of your vehicles");
        double price = p.get("presentPrice").getAsDouble();
        String productName = str(p, "name");
        if (!blank(str(in, "productJsonId"))) {
            JsonObject kind = null;
            for (JsonElement e : p.getAsJsonArray("jsonList")) {
                if (str(in, "productJsonId").equals(str(e.getAsJsonObject(), "id"))) kind = e.getAsJsonObject();
            }
            if (kind == null) return Reply.fail(24004, "no such car type for this service");
            price = kind.get("price").getAsDouble();
            productName = productName + " " + str(kind, "name");
        }
        JsonObject coupon = null;
        if (in.has("couponFollowIds") && in.getAsJsonArray("couponFollowIds").size() > 0) {
            String id = in.getAsJsonArray("couponFollowIds").get(0).getAsString();
            coupon = s.get("couponFollows", id);
            if (coupon == null || !str(u, "id").equals(str(coupon, "userId")) || coupon.get("used").getAsBoolean()
                    || !str(p, "id").equals(str(coupon, "productId"))) {
                return Reply.fail(25004, "this coupon cannot be used");
            }
        }
        double amount = in.has("payAmount") ? in.get("payAmount").getAsDouble() : price;
        if (amount < 0 || amount > price) return Reply.fail(26006, "wrong amount");
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(u, "id"));
        o.addProperty("number", String.valueOf(now) + s.nextId("orderNumbers"));
        o.addProperty("code", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
        o.addProperty("type", 1);
        o.addProperty("state", UNPAID);
        o.addProperty("amount", amount);
        o.addProperty("amountYouh", price - amount); // what the coupon took off
        o.addProperty("productId", str(p, "id"));
        o.addProperty("productName", productName);
        o.addProperty("productObsoletePrice", p.get("obsoletePrice").getAsDouble());
        o.addProperty("seller", str(shop, "name"));
        o.addProperty("shopAddr", str(shop, "addrDesc"));
        o.addProperty("shopTel1", str(shop, "tel"));
        o.addProperty("ascriptionId", str(shop, "id"));
        o.addProperty("vehicleId", str(car, "id"));
        o.addProperty("plateNumber", str(car, "plate"));
        o.addProperty("vin", str(car, "vin"));
        o.addProperty("createTime", now);
        if (!blank(str(in, "bespokeTime"))) o.addProperty("bespokeTime", Long.parseLong(str(in, "bespokeTime")));
        if (in.has("address") && in.get("address").isJsonObject()) o.add("address", in.get("address"));
        s.add("orders", o);
        if (coupon != null) {
            coupon.addProperty("used", true);
            coupon.addProperty("orderId", str(o, "id"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", str(o, "id"));
        out.addProperty("code", str(o, "code"));
        out.addProperty("amountShis", amount);
        return Reply.ok(out, "order submitted");
    }

    /** What the app hands to the payment client: WeChat Pay's request (mode 1) or Alipay's order string. */
    private JsonElement payRequest(JsonObject o, int mode) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        if (mode == 1) {
            JsonObject w = new JsonObject();
            w.addProperty("appid", StandIn.site == null ? "wxapp" : "wx" + Math.abs(StandIn.site.hashCode()));
            w.addProperty("partnerid", "1000" + str(o, "ascriptionId").hashCode() % 1000);
            w.addProperty("prepayid", "wx" + time + str(o, "id"));
            w.addProperty("packageValue", "Sign_WXPay");
            w.addProperty("noncestr", nonce);
            w.addProperty("timestamp", time);
            w.addProperty("sign", nonce.substring(0, 16).toUpperCase());
            return w;
        }
        return new com.google.gson.JsonPrimitive("out_trade_no=" + str(o, "number") + "&total_amount="
                + o.get("amount").getAsDouble() + "&subject=" + str(o, "productName") + "&timestamp=" + time);
    }

    private MockResponse appraise(JsonObject u, JsonObject in) {
        JsonObject o = order(u, str(in, "swordId"));
        if (o == null) return Reply.fail(26001, "no such order");
        if (o.get("state").getAsInt() != DONE) return Reply.fail(26007, "only a finished service can be reviewed");
        if (!blank(str(o, "tasteId"))) return Reply.fail(26008, "this order has been reviewed");
        JsonObject a = new JsonObject();
        a.addProperty("productId", str(o, "productId"));
        a.addProperty("shopId", str(o, "ascriptionId"));
        a.addProperty("userHead", str(u, "headPic"));
        a.addProperty("vehicleDesc", str(o, "plateNumber"));
        a.addProperty("time", System.currentTimeMillis());
        a.addProperty("remark", str(in, "content"));
        if (!in.has("anonymity") || !in.get("anonymity").getAsBoolean()) a.addProperty("userNick", str(u, "nick"));
        a.addProperty("score", in.has("score") ? in.get("score").getAsFloat() : 5f);
        a.addProperty("productName", str(o, "productName"));
        a.addProperty("amountShis", Math.round(o.get("amount").getAsDouble())); // whole yuan, as the app reads it
        a.addProperty("amountYouh", Math.round(o.get("amountYouh").getAsDouble()));
        a.add("pictures", in.has("pictures") ? in.get("pictures") : new JsonArray());
        s.add("appraisals", a);
        o.addProperty("tasteId", str(a, "id"));
        o.addProperty("state", 11);
        return Reply.ok(null, "thank you for the review");
    }

    private MockResponse book(JsonObject u, JsonObject in) {
        JsonObject shop = byId("shops", str(in, "shopId"));
        if (shop == null) return Reply.fail(20001, "no such shop");
        JsonObject car = car(u, str(in, "vehicleId"));
        if (car == null) return Reply.fail(20002, "choose one of your vehicles");
        long time = in.has("time") ? in.get("time").getAsLong() : 0;
        if (time <= System.currentTimeMillis()) return Reply.fail(27002, "choose a time to come");
        if (taken(str(shop, "id"), time) >= SLOT_SEATS) return Reply.fail(27004, "this time is fully booked");
        JsonObject b = new JsonObject();
        b.addProperty("userId", str(u, "id"));
        b.addProperty("vehicleId", str(car, "id"));
        b.addProperty("vehiclePlate", str(car, "plate"));
        b.addProperty("shopId", str(shop, "id"));
        b.addProperty("shopName", str(shop, "name"));
        b.addProperty("shopAddrDesc", str(shop, "addrDesc"));
        b.addProperty("shopAddrLat", shop.get("addrLat").getAsDouble());
        b.addProperty("shopAddrLon", shop.get("addrLon").getAsDouble());
        b.addProperty("time", time);
        b.addProperty("remark", str(in, "remark"));
        b.addProperty("type", in.has("type") ? in.get("type").getAsInt() : 0);
        b.addProperty("state", 0);
        b.addProperty("stateDesc", "booked");
        b.addProperty("userName", str(u, "nick"));
        b.addProperty("userMobile", blank(str(in, "mobile")) ? str(u, "mobile") : str(in, "mobile"));
        s.add("bespokes", b);
        JsonObject out = new JsonObject();
        out.addProperty("id", str(b, "id"));
        return Reply.ok(out, "booked");
    }

    /** Hourly slots of the day `day` days from today: morning 9-11, afternoon 13-17. */
    private JsonObject slices(String shopId, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_YEAR, day);
        JsonObject out = new JsonObject();
        JsonArray morning = new JsonArray(), afternoon = new JsonArray();
        for (int h = 9; h <= 17; h++) {
            if (h == 12) continue;
            c.set(Calendar.HOUR_OF_DAY, h);
            long t = c.getTimeInMillis();
            JsonObject slot = new JsonObject();
            slot.addProperty("time", t);
            slot.addProperty("desc", String.format("%02d:00", h));
            slot.addProperty("isEnable", t > System.currentTimeMillis());
            slot.addProperty("isFull", taken(shopId, t) >= SLOT_SEATS);
            (h < 12 ? morning : afternoon).add(slot);
        }
        out.add("list1", morning);
        out.add("list2", afternoon);
        return out;
    }

    private int taken(String shopId, long time) {
        return s.find("bespokes", b -> shopId.equals(str(b, "shopId")) && b.get("time").getAsLong() == time
                && b.get("state").getAsInt() == 0).size();
    }

    /** Review filter tabs as the list filters them: 0 all, 1 with pictures, 2 good (4+), 3 middling (3-4), 4 poor (up to 3). */
    private static boolean matches(JsonObject a, int kind) {
        float score = a.get("score").getAsFloat();
        switch (kind) {
            case 1: return a.getAsJsonArray("pictures").size() > 0;
            case 2: return score >= 4;
            case 3: return score >= 3 && score <= 4;
            case 4: return score <= 3;
            default: return true;
        }
    }

    /** Reviews of a product: those the platform had, then those made through the app. */
    private List<JsonObject> appraisals(String product) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : seed("appraisals")) if (product.equals(str(a, "productId"))) out.add(a);
        out.addAll(s.find("appraisals", a -> product.equals(str(a, "productId"))));
        return out;
    }

    private JsonObject shopView(JsonObject shop) {
        JsonObject v = shop.deepCopy();
        boolean coupon = false;
        for (JsonObject c : seed("coupons")) {
            JsonObject p = byId("products", str(c, "productId"));
            if (p != null && str(shop, "id").equals(str(p, "shopId"))) coupon = true;
        }
        v.addProperty("isCoupon", coupon);
        return v;
    }

    /** The user's cars as the lists show them: default flag and the bound shop's name and place. */
    private List<JsonObject> cars(JsonObject u) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject c : s.find("cars", c -> str(u, "id").equals(str(c, "userId")))) {
            JsonObject v = withShop(s, c.deepCopy());
            v.addProperty("isDefault", str(c, "id").equals(str(u, "defaultVehicleId")));
            cars.add(v);
        }
        return cars;
    }

    /** A car as the shop screens read it: with its bound shop's name and place (VehicleRoutes lists cars so too). */
    static JsonObject withShop(Store s, JsonObject car) {
        for (JsonElement e : s.seed.getAsJsonObject("shopService").getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (str(shop, "id").equals(str(car, "shopId"))) {
                car.addProperty("shopName", str(shop, "name"));
                car.addProperty("shopAddrDesc", str(shop, "addrDesc"));
                car.addProperty("shopAddrLat", shop.get("addrLat").getAsDouble());
                car.addProperty("shopAddrLon", shop.get("addrLon").getAsDouble());
            }
        }
        return car;
    }

    private JsonObject car(JsonObject u, String id) {
        JsonObject c = s.get("cars", id);
        return c != null && str(u, "id").equals(str(c, "userId")) ? c : null;
    }

    private List<JsonObject> orders(JsonObject u) {
        return s.find("orders", o -> str(u, "id").equals(str(o, "userId")));
    }

    private JsonObject order(JsonObject u, String id) {
        JsonObject o = s.get("orders", id);
        return o != null && str(u, "id").equals(str(o, "userId")) ? o : null;
    }

    private JsonObject bespoke(JsonObject u, String id) {
        JsonObject b = s.get("bespokes", id);
        return b != null && u != null && str(u, "id").equals(str(b, "userId")) ? b : null;
    }

    private JsonObject follow(JsonObject u, String couponId) {
        List<JsonObject> f = s.find("couponFollows", x -> str(u, "id").equals(str(x, "userId")) && couponId.equals(str(x, "couponId")));
        return f.isEmpty() ? null : f.get(0);
    }

    /** The user's points, the one balance the mall and the questions spend too. */
    private int score(JsonObject u) {
        return MallRoutes.points(u, s.seed.getAsJsonObject("mall"));
    }

    private JsonObject section() {
        return s.seed.getAsJsonObject("shopService");
    }

    private List<JsonObject> seed(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : section().getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject byId(String name, String id) {
        for (JsonObject o : seed(name)) if (id != null && id.equals(str(o, "id"))) return o;
        return null;
    }

    private static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * Math.max(size, 1);
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }
}
