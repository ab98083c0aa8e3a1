package com.norravex.bhs.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Keeps the pictures of an unsent reply draft as JSON under one PrefUtils key, so the draft
 * survives closing the reply dialog.
 */
public class ListToStringUtils1 {

    private static final String KEY = "path_list";

    public static void setPathList(Context context, ArrayList<ImageItem> list) {
        PrefUtils.getSingleton().set(KEY, new Gson().toJson(list));
    }

    /**
     * The stored list, or null when none is stored.
     */
    public static ArrayList<ImageItem> getPathList(Context context) {
        String json = PrefUtils.getSingleton().getString(KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<ImageItem>>() {
        }.getType());
    }

    public static void clearData() {
        PrefUtils.getSingleton().set(KEY, "");
    }
}
