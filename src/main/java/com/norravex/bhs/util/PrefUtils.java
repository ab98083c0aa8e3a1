/*
 * Wraps one SharedPreferences file in a lazily created singleton: each typed set writes one key
 * with apply(), and each getter reads that key back with a default. The preferences are fetched
 * again from the application context on every call and not held in a field, so the singleton keeps
 * no state of its own.
 */
package com.norravex.bhs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norravex.bhs.MyApplication;

/**
 * The app's key-value store, one private SharedPreferences file of the running application.
 * Missing string keys read as "".
 */
public class PrefUtils {

    private static final String PREF_NAME = "bhs_prefs";
    private static PrefUtils singleton;

    /**
     * synchronized so that two threads calling it first at the same moment still share one
     * instance.
     */
    public static synchronized PrefUtils getSingleton() {
        if (singleton == null) {
            singleton = new PrefUtils();
        }
        return singleton;
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a get right after a
     * set already sees the new value.
     */
    public void set(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void set(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void set(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void set(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
