/*
 * Keeps one-time flags and an init value in a private preferences file, through static getter and
 * setter pairs that each reopen the file. The boolean flags read true until a setter stores
 * something. saveFirst and setFirstOpen can only turn theirs to false, while saveGuanggao can
 * write either value. Each write uses commit, so it reaches disk before the call returns.
 */
package com.norravex.bhs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtilsCarsetFirst {

    private static final String spFileName = "UserCarsetFirst";

    /**
     * Marks the first-run flag as done; no method here sets it back to true.
     */
    public static void saveFirst(Context context) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isfirst", false);
        // commit blocks the calling thread until the write finishes.
        editor.commit();
    }

    public static boolean getFirst(Context context) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        // Reads true until saveFirst has run.
        boolean isfirst = sp.getBoolean("isfirst", true);
        return isfirst;
    }

    public static void saveGuanggao(Context context, boolean go) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("icb_guanggao", go);
        editor.commit();
    }

    public static boolean getGuanggao(Context context) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        boolean isfirst = sp.getBoolean("icb_guanggao", true);
        return isfirst;
    }

    /**
     * Stores the caller's int as given; getInit returns 0 when nothing was ever saved.
     */
    public static void saveInit(Context context, int isfirst) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("icb_init", isfirst);
        editor.commit();
    }

    public static int getInit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        int isfirst = sp.getInt("icb_init", 0);
        return isfirst;
    }

    /**
     * Clears the first-open flag, which getFirstOpen then reports as false.
     */
    public static void setFirstOpen(Context context) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isfirstOpen", false);
        editor.commit();
    }

    public static boolean getFirstOpen(Context context) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        boolean isfirst = sp.getBoolean("isfirstOpen", true);
        return isfirst;
    }
}
