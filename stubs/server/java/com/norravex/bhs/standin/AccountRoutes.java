package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Accounts: SMS codes, register, log in (password, SMS, QR link from the web station), log out,
 * user info, password reset and change, phone change, team code, and the partner logins (partner
 * platform, shop, IM).
 */
public class AccountRoutes implements Routes {

    private static final long CODE_TTL = 5 * 60 * 1000L;
    private static final long VERIFIED_TTL = 30 * 60 * 1000L;
    private static final long SIGN_WINDOW = 5 * 60 * 1000L;
    private final SecureRandom random = new SecureRandom();
    private Store s;

    @Override
    public void register(Router r, Store s) {
        this.s = s;
        String v3 = StandIn.V3;
        r.post(v3 + "account/vcode/send", q -> {
            MockResponse bad = badSign(q, fields("Mobile", q.param("mobile"), "Type", q.param("type")));
            return bad != null ? bad : sendCode(q.param("mobile"), q.intParam("type", 0), true);
        });
        r.post(v3 + "account/send-code/", q -> sendCode(q.param("mobile"), q.intParam("type", 0), false));
        r.post(v3 + "account/vcode/verify", q -> {
            String error = checkCode(q.param("mobile"), q.param("vCode"));
            if (error != null) return Reply.fail(10004, error);
            s.get("smscodes", q.param("mobile")).addProperty("verifiedAt", System.currentTimeMillis());
            return Reply.ok(null, "verified");
        });
        r.post(v3 + "user/register", q -> register(q.param("mobile"), q.param("password"), q.param("teamCode")));
        r.post(v3 + "user/register/", q -> register(q.param("mobile"), q.param("password"), null));
        r.get(v3 + "user/team/verify", q -> {
            JsonObject team = seedTeam(q.param("code"));
            return team == null ? Reply.fail(10008, "no team has this code") : Reply.ok(str(team, "name"));
        });
        r.post(v3 + "account/login", q -> {
            MockResponse bad = badSign(q, fields("Account", q.param("Account"), "Password", q.param("Password")));
            if (bad != null) return bad;
            JsonObject u = s.first("users", "mobile", q.param("Account"));
            if (u == null || !passwordIs(u, q.param("Password"))) {
                return Reply.fail(10003, "wrong account or password");
            }
            return Reply.ok(s.issueToken("app", str(u, "id")), "logged in");
        });
        r.post(v3 + "account/login/sms/", q -> {
            String mobile = q.param("mobile");
            String error = checkCode(mobile, q.param("vCode"));
            if (error != null) return Reply.fail(10004, error);
            s.remove("smscodes", mobile);
            JsonObject u = s.first("users", "mobile", mobile);
            if (u == null) u = newUser(mobile, null, null);
            return Reply.ok(s.issueToken("app", str(u, "id")), "logged in");
        });
        // QR login: the web station shows a one-time link for the account logged in there; the app
        // scans it and opens the link (AccountApi.login(@Url)), which logs the phone in too
        r.post("station.example/qr", q -> {
            JsonObject u = s.first("users", "mobile", q.param("account"));
            if (u == null || !passwordIs(u, q.param("password"))) return Reply.fail(10003, "wrong account or password");
            JsonObject k = new JsonObject();
            k.addProperty("id", new BigInteger(80, random).toString(36));
            k.addProperty("userId", str(u, "id"));
            k.addProperty("issuedAt", System.currentTimeMillis());
            s.add("qrlogins", k);
            return Reply.ok(str(s.seed.getAsJsonObject("init"), "v3") + "account/login/qr/" + str(k, "id"));
        });
        r.get(v3 + "account/login/qr/{key}", q -> {
            JsonObject k = s.remove("qrlogins", q.param("key"));
            if (k == null || System.currentTimeMillis() - k.get("issuedAt").getAsLong() > CODE_TTL) {
                return Reply.fail(10012, "the QR code is invalid or has expired");
            }
            return Reply.ok(s.issueToken("app", str(k, "userId")), "logged in");
        });
        r.get(v3 + "account/logout/", q -> {
            if (s.user(q) == null) return s.denied(q);
            s.dropToken("app", Store.appToken(q));
            return Reply.ok(null, "logged out");
        });
        r.get(v3 + "user/", q -> {
            JsonObject u = s.user(q);
            return u == null ? s.denied(q) : Reply.ok(view(u));
        });
        r.put(v3 + "user/", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            for (String f : new String[]{"nick", "headPic", "desc", "addrDesc", "addrCode", "name", "cardNo"}) {
                if (q.param(f) != null) u.addProperty(f, q.param(f));
            }
            if (!blank(q.param("sex"))) u.addProperty("sex", q.intParam("sex", 0));
            if (!blank(q.param("birthday"))) {
                try {
                    u.addProperty("birthday", Long.parseLong(q.param("birthday").trim()));
                } catch (NumberFormatException e) {
                    return Reply.fail(10009, "birthday must be a time in milliseconds");
                }
            }
            return Reply.ok(null, "saved");
        });
        r.post(v3 + "account/password/update", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            if (!passwordIs(u, q.param("password1"))) return Reply.fail(10003, "the old password is wrong");
            if (blank(q.param("password2"))) return Reply.fail(10010, "the new password is empty");
            u.addProperty("password", q.param("password2"));
            s.dropTokens(str(u, "id"));
            return Reply.ok(null, "password changed");
        });
        r.post(v3 + "account/password/reset", q -> {
            String mobile = q.param("mobile");
            JsonObject u = s.first("users", "mobile", mobile);
            if (u == null) return Reply.fail(10007, "no account has this mobile number");
            String error = checkCode(mobile, q.param("vcode"));
            if (error != null) return Reply.fail(10004, error);
            if (blank(q.param("password"))) return Reply.fail(10010, "the new password is empty");
            s.remove("smscodes", mobile);
            u.addProperty("password", q.param("password"));
            s.dropTokens(str(u, "id"));
            return Reply.ok(null, "password reset");
        });
        r.put(v3 + "user/mobile", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            return changeMobile(u, q.param("mobile"), q.param("vCode"), false);
        });
        r.post(v3 + "account/update-mobile/", q -> {
            String id = s.userIdOf("app", q.param("token", Store.appToken(q)));
            JsonObject u = id == null ? null : s.get("users", id);
            if (u == null) return s.denied(q);
            if (!passwordIs(u, q.param("pwd"))) return Reply.fail(10003, "wrong password");
            return changeMobile(u, q.param("mobile"), q.param("code"), true);
        });

        // partner logins: the partner platform, the shop, the IM/social service
        r.post("login-service.example/main/api/owner/login/thirdPlate", q -> {
            String id = s.userIdOf("app", q.param("token", Store.appToken(q)));
            JsonObject u = id == null ? null : s.get("users", id);
            if (u == null) return Reply.fail(10005, "no app account given");
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("token", s.issueToken("partner", id));
            p.addProperty("telephone", str(u, "mobile"));
            p.addProperty("isRegister", true);
            p.addProperty("isHaveOrder", !s.find("orders", o -> id.equals(str(o, "userId"))).isEmpty());
            p.addProperty("isNeedFulfillAttachment", false);
            return Reply.ok(p);
        });
        r.get(v3 + "account/third/login", q -> {
            JsonObject u = s.user(q);
            return u == null ? s.denied(q) : Reply.ok(s.issueToken("shop", str(u, "id")));
        });
        r.post(StandIn.IM + "user/oauth", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.imDenied();
            JsonObject im = new JsonObject();
            im.addProperty("userId", Long.parseLong(str(u, "id")));
            im.addProperty("userImAccount", str(u, "id"));
            im.addProperty("token", s.issueToken("im", str(u, "id")));
            im.addProperty("nickName", str(u, "nick"));
            im.addProperty("avatar", str(u, "headPic"));
            im.addProperty("sex", str(u, "sex"));
            im.addProperty("signature", str(u, "desc"));
            im.add("vehicleModel", u.get("defaultVehicleAlias"));
            return Reply.ok(im);
        });
    }

    /**
     * Sends (prints) a new code; type 0 register or SMS login, 1 password reset, 2 new phone. With
     * tellKnown the data is 1 for a registered number (code login) and 0 for a new one (register).
     */
    private MockResponse sendCode(String mobile, int type, boolean tellKnown) {
        if (mobile == null || !mobile.matches("\\d{11}")) return Reply.fail(10011, "invalid mobile number");
        boolean known = s.first("users", "mobile", mobile) != null;
        if (type == 1 && !known) return Reply.fail(10007, "no account has this mobile number");
        if (type == 2 && known) return Reply.fail(30001, "this mobile number is already registered");
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject c = new JsonObject();
        c.addProperty("id", mobile);
        c.addProperty("code", code);
        c.addProperty("type", type);
        c.addProperty("sentAt", System.currentTimeMillis());
        s.add("smscodes", c);
        System.out.println("SMS code for " + mobile + ": " + code);
        return Reply.ok(tellKnown ? (Integer) (known ? 1 : 0) : null, "code sent");
    }

    /** null when code is the latest unexpired code sent to mobile, else the reason. */
    private String checkCode(String mobile, String code) {
        JsonObject c = s.get("smscodes", mobile);
        if (c == null || blank(code) || !code.trim().equals(str(c, "code"))) return "wrong verification code";
        if (System.currentTimeMillis() - c.get("sentAt").getAsLong() > CODE_TTL) return "the verification code has expired";
        return null;
    }

    /** Registration needs a code verified for the mobile (account/vcode/verify) within the last 30 min. */
    private MockResponse register(String mobile, String password, String teamCode) {
        if (blank(mobile) || blank(password)) return Reply.fail(10010, "mobile number and password are required");
        if (s.first("users", "mobile", mobile) != null) return Reply.fail(30001, "this mobile number is already registered");
        JsonObject c = s.get("smscodes", mobile);
        if (c == null || !c.has("verifiedAt") || System.currentTimeMillis() - c.get("verifiedAt").getAsLong() > VERIFIED_TTL) {
            return Reply.fail(10004, "verify the mobile number with an SMS code first");
        }
        if (!blank(teamCode) && seedTeam(teamCode) == null) return Reply.fail(10008, "no team has this code");
        s.remove("smscodes", mobile);
        JsonObject u = newUser(mobile, password, teamCode);
        return Reply.ok(s.issueToken("app", str(u, "id")), "registered");
    }

    private JsonObject newUser(String mobile, String password, String teamCode) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("nick", mobile);
        u.addProperty("password", password == null ? "" : password);
        u.addProperty("sex", 0);
        u.addProperty("vip", 0);
        u.addProperty("createTime", System.currentTimeMillis());
        if (!blank(teamCode)) u.addProperty("teamCode", teamCode);
        return s.add("users", u);
    }

    private MockResponse changeMobile(JsonObject u, String mobile, String code, boolean endSessions) {
        if (blank(mobile)) return Reply.fail(10011, "invalid mobile number");
        if (s.first("users", "mobile", mobile) != null) return Reply.fail(30001, "this mobile number is already registered");
        String error = checkCode(mobile, code);
        if (error != null) return Reply.fail(10004, error);
        s.remove("smscodes", mobile);
        u.addProperty("mobile", mobile);
        if (endSessions) s.dropTokens(str(u, "id"));
        return Reply.ok(null, "mobile number changed");
    }

    /** Users made by SMS login have no password until they set one. */
    private static boolean passwordIs(JsonObject u, String password) {
        return !blank(str(u, "password")) && str(u, "password").equals(password);
    }

    private JsonObject seedTeam(String code) {
        if (blank(code) || !s.seed.has("teams")) return null;
        for (JsonElement e : s.seed.getAsJsonArray("teams")) {
            if (code.trim().equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user as UserBeans reads it: every field but the password and team code. */
    private static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("teamCode");
        return v;
    }

    private static Map<String, String> fields(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Checks a SecretKeyUtils signature: time + MD5(sorted "k=v&..." + secret + time). null when
     * it holds; 10002 with the server time when the clock is off, so the app can correct it.
     */
    private MockResponse badSign(Req q, Map<String, String> fields) throws Exception {
        String sign = q.param("sign");
        if (blank(sign) || sign.length() <= 32) return Reply.fail(10001, "invalid sign");
        String time = sign.substring(0, sign.length() - 32);
        long now = System.currentTimeMillis();
        try {
            if (Math.abs(now - Long.parseLong(time)) > SIGN_WINDOW) {
                JsonObject e = Reply.envelope(false, 10002, "the phone's clock is off, please try again", null);
                e.addProperty("timestamp", now);
                return Reply.json(e);
            }
        } catch (NumberFormatException e) {
            return Reply.fail(10001, "invalid sign");
        }
        List<String> keys = new ArrayList<>(fields.keySet());
        Collections.sort(keys);
        StringBuilder data = new StringBuilder();
        for (String k : keys) data.append(data.length() > 0 ? "&" : "").append(k).append('=').append(fields.get(k));
        data.append(StandIn.signKey).append(time);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(data.toString().getBytes(StandardCharsets.UTF_8));
        String hex = String.format("%032x", new BigInteger(1, md5));
        return hex.equals(sign.substring(sign.length() - 32)) ? null : Reply.fail(10001, "invalid sign");
    }
}
