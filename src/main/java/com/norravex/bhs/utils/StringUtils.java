/*
 * Null-tolerant checks for strings and objects; isNotEmpty is the negation of isEmpty.
 */
package com.norravex.bhs.utils;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
