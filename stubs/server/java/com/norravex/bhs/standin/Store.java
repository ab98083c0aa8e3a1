package com.norravex.bhs.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

/**
 * What the stand-in keeps: the seed (catalogue data only the platform holds, from seed.json), the
 * records the app sent, by kind ("users", "cars", "posts"...), each a JSON object with a string
 * "id", and the sessions (tokens by kind: "app" for the acb token, "im" for the Bearer token...).
 * Requests are handled one at a time, so handlers need no locking of their own.
 */
public final class Store {

    public final JsonObject seed;
    private final Map<String, LinkedHashMap<String, JsonObject>> kinds = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, Map<String, String>> tokens = new HashMap<>();
    private final Set<String> replaced = new HashSet<>();

    Store(JsonObject seed) {
        this.seed = seed;
    }

    /** A new id for kind: 1, 2, 3... */
    public synchronized String nextId(String kind) {
        int n = counters.getOrDefault(kind, 0) + 1;
        counters.put(kind, n);
        return String.valueOf(n);
    }

    /** Keeps o under its "id", giving it a new one when it has none. */
    public synchronized JsonObject add(String kind, JsonObject o) {
        if (!o.has("id") || o.get("id").isJsonNull()) o.addProperty("id", nextId(kind));
        kinds.computeIfAbsent(kind, k -> new LinkedHashMap<>()).put(o.get("id").getAsString(), o);
        return o;
    }

    public synchronized JsonObject get(String kind, String id) {
        Map<String, JsonObject> m = kinds.get(kind);
        return m == null || id == null ? null : m.get(id);
    }

    public synchronized JsonObject remove(String kind, String id) {
        Map<String, JsonObject> m = kinds.get(kind);
        return m == null || id == null ? null : m.remove(id);
    }

    /** All records of kind, oldest first (a copy of the list; the records themselves are live). */
    public synchronized List<JsonObject> list(String kind) {
        Map<String, JsonObject> m = kinds.get(kind);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    public synchronized List<JsonObject> find(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(kind)) {
            if (test.test(o)) out.add(o);
        }
        return out;
    }

    /** The first record of kind whose field equals value, or null. */
    public synchronized JsonObject first(String kind, String field, String value) {
        for (JsonObject o : list(kind)) {
            if (value != null && value.equals(str(o, field))) return o;
        }
        return null;
    }

    /** A new token of kind for userId. A new "app" token ends the user's earlier app session. */
    public synchronized String issueToken(String kind, String userId) {
        Map<String, String> m = tokens.computeIfAbsent(kind, k -> new HashMap<>());
        if (kind.equals("app")) {
            m.entrySet().removeIf(e -> {
                if (e.getValue().equals(userId)) replaced.add(e.getKey());
                return e.getValue().equals(userId);
            });
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        m.put(token, userId);
        return token;
    }

    public synchronized String userIdOf(String kind, String token) {
        Map<String, String> m = tokens.get(kind);
        return m == null || token == null ? null : m.get(token);
    }

    /** Ends every session of userId (password or phone changed, logout). */
    public synchronized void dropTokens(String userId) {
        for (Map<String, String> m : tokens.values()) m.values().removeIf(userId::equals);
    }

    public synchronized void dropToken(String kind, String token) {
        Map<String, String> m = tokens.get(kind);
        if (m != null && token != null) m.remove(token);
    }

    /** The user of the app token ("Authorization: acb <token>", or a "Token" header), or null. */
    public synchronized JsonObject user(Req r) {
        String id = userIdOf("app", appToken(r));
        return id == null ? null : get("users", id);
    }

    public static String appToken(Req r) {
        String t = r.token("Authorization");
        return t != null ? t : r.token("Token");
    }

    /** The platform's answer to a missing or dead app token: 10006 if a newer login replaced it, else 10005. */
    public synchronized MockResponse denied(Req r) {
        String t = appToken(r);
        if (t != null && replaced.contains(t)) return Reply.fail(10006, "account logged in on another device, please log in again");
        return Reply.fail(10005, "please log in");
    }

    /** The user of the IM/social token ("Authorization: Bearer <token>"), or null. */
    public synchronized JsonObject imUser(Req r) {
        String id = userIdOf("im", r.token("Authorization"));
        return id == null ? null : get("users", id);
    }

    public MockResponse imDenied() {
        return Reply.fail(401, "unauthorized, please log in");
    }

    /** The string value of o.field, or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
