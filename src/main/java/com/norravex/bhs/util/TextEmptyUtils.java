/*
 * Swaps null or empty strings for a fallback value, using the platform's TextUtils.isEmpty check.
 */
package com.norravex.bhs.util;

import android.text.TextUtils;

/**
 * 字符非空判断
 */
public class TextEmptyUtils {

    /**
     * 为空的时候默认设置空字符串
     */
    public static String isEmpty(String str) {
        return isEmpty(str, "");
    }

    /**
     * 是都为空，可以自己设置为空时候的默认值
     */
    public static String isEmpty(String str, String empty) {
        // Both null and "" count as empty.
        return TextUtils.isEmpty(str) ? empty : str;
    }
}
