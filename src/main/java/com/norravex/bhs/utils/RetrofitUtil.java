/*
 * Turns a map into an OkHttp request body by serializing it to JSON with Gson and tagging it as
 * UTF-8 JSON.
 */
package com.norravex.bhs.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrofitUtil {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");

    // 构造JSON请求体
    public static RequestBody createJsonRequest(Map<String, Object> map) {

        Gson gson = new Gson();
        String gsons = gson.toJson(map);
        return RequestBody.create(MEDIA_TYPE_JSON, gsons);
    }
}
