package com.norravex.bhs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * timeStamp is in milliseconds.
     */
    public static Date getDateViaTimeStamp(long timeStamp) {
        return new Date(timeStamp);
    }

    /**
     * Millisecond timestamp formatted with pattern in the default time zone.
     */
    public static String timeStamp2Date(long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeStamp));
    }
}
