package com.norravex.bhs.sputils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen UI language and the version of the downloaded language pack; kept in "SpLanguage".
 */
public class SpLanguage {

    private static final String spFileName = "SpLanguage";

    public static void setLanguage(Context context, String language) {
        sp(context).edit().putString("language", language).apply();
    }

    /**
     * The chosen language abbreviation, "zh" when none was chosen.
     */
    public static String getShouldLanguage(Context context) {
        return sp(context).getString("language", "zh");
    }

    public static void setLanguageVersion(Context context, String version) {
        sp(context).edit().putString("languageVersion", version).apply();
    }

    /**
     * "" until a pack was downloaded.
     */
    public static String getLanguageVersion(Context context) {
        return sp(context).getString("languageVersion", "");
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
    }
}
