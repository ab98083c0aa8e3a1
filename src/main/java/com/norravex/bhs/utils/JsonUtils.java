/*
 * Wraps one shared Gson instance, so that parsing and writing report failures by printing them and
 * returning null instead of throwing.
 */
package com.norravex.bhs.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson parsing that never throws: bad or empty input gives null.
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so this single one serves every call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
