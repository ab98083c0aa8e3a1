package com.norravex.bhs.sputils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses the stored language packs; bad or empty JSON gives null.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Type type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
