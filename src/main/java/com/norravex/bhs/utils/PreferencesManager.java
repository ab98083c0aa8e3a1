/*
 * Process-wide holder for one private SharedPreferences file holding the login username and the IM
 * sound and vibration switches. NotificationUtils reads those switches when it sets up its chat
 * channels. getInstance creates the single instance on first use and is synchronized, so
 * concurrent first calls share one object.
 */
package com.norravex.bhs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    public static final String PREFER_NAME = "aichebao_";

    /**
     * Only the preferences handle is kept here.
     */
    private SharedPreferences mPrefer;
    private static PreferencesManager instance;

    private PreferencesManager(Context context) {
        mPrefer = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }

    public synchronized static PreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesManager(context);
        }
        return instance;
    }

    /**
     * 保存用户名
     */
    public void setLoginUsername(String userName) {
        SharedPreferences.Editor editor = mPrefer.edit();
        editor.putString("username", userName);
        // apply writes to disk in the background, while later reads in this process see the new
        // value at once.
        editor.apply();
    }

    public String getLoginUsername() {
        // Returns an empty string when no username has been saved.
        return mPrefer.getString("username", "");
    }

    /**
     * IM消息开启声音
     */
    public void setSocialMessageVoice(boolean is) {
        SharedPreferences.Editor editor = mPrefer.edit();
        editor.putBoolean("socialMessageVoice", is);
        editor.apply();
    }

    public boolean getSocialMessageVoice() {
        // Defaults to true, so message sound stays on until the user turns it off.
        boolean result = mPrefer.getBoolean("socialMessageVoice", true);
        return result;
    }

    /**
     * IM消息开启震动
     */
    public void setSocialMessageVibrate(boolean is) {
        SharedPreferences.Editor editor = mPrefer.edit();
        editor.putBoolean("socialMessageVibrate", is);
        editor.apply();
    }

    public boolean getSocialMessageVibrate() {
        // Defaults to true, so vibration stays on until the user turns it off.
        boolean result = mPrefer.getBoolean("socialMessageVibrate", true);
        return result;
    }
}
