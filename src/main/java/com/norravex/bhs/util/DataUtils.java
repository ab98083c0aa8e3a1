package com.norravex.bhs.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day strings for the driving-record calendar, all "yyyy-MM-dd" in the default time zone.
 */
public class DataUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * Today.
     */
    public static String getData() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /**
     * The same day three months back; a day missing in that month becomes its last day.
     */
    public static String getThreeMonthAgo() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -3);
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(cal.getTime());
    }

    /**
     * End of the calendar range: today.
     */
    public static String getCurrentMonthAgo() {
        return getData();
    }
}
