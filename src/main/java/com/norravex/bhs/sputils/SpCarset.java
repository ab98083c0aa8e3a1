package com.norravex.bhs.sputils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the car-fans (community) part of the app is shown; kept in the file "SpCarset".
 */
public class SpCarset {

    private static final String spFileName = "SpCarset";

    public static void setShowCheyou(Context context, boolean show) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        sp.edit().putBoolean("showCheyou", show).apply();
    }

    /**
     * False until the community pass check has stored a value.
     */
    public static boolean getShowCheyou(Context context) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getBoolean("showCheyou", false);
    }
}
