package com.norravex.bhs.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Answers. The envelope carries each flag under every name the app's beans read it by:
 * status (BaseNewData, BaseDataV2, LoginBeans, UserBeans, ResultBeans...), success (BaseData),
 * code, message, msg (BaseResponse, BaseGPSData) and data. Success is code 200.
 */
public final class Reply {

    public static final Gson GSON = new Gson();

    private Reply() {
    }

    public static JsonObject envelope(boolean ok, int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("success", ok);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("data", tree(data));
        return o;
    }

    public static MockResponse ok(Object data) {
        return ok(data, "ok");
    }

    public static MockResponse ok(Object data, String message) {
        return json(envelope(true, 200, message, data));
    }

    /** A refusal as the platform sends it: HTTP 200, status false, the code and its message. */
    public static MockResponse fail(int code, String message) {
        return json(envelope(false, code, message, null));
    }

    /** A body without envelope (config files, language packs). */
    public static MockResponse json(Object body) {
        return json(200, body);
    }

    public static MockResponse json(int http, Object body) {
        return new MockResponse().setResponseCode(http)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(tree(body).toString());
    }

    public static MockResponse notFound(Req r) {
        return json(404, envelope(false, 404, "no such endpoint: " + r, null));
    }

    public static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }
}
