/*
 * Converts between epoch milliseconds, formatted date strings and localized duration text, and
 * answers calendar questions relative to the device clock. Each method builds its own
 * SimpleDateFormat, Calendar or Time, so no state is shared and the methods can be called in any
 * order. Formatting and parsing use the default locale and time zone. Offsets go through
 * Calendar.add, so overflow carries into the next month or year. Depending on the method, a parse
 * failure is either thrown or turned into a fallback value.
 */
package com.norravex.bhs.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.norravex.bhs.language.NowLanguage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 匹配时间
 */
public class TimeHelpUtils {

    /**
     * 转换成小时的时间秒
     * @param context
     * @param time
     * @return
     */
    public static String mintohour(Context context, int time) {
        // Minutes are split into whole hours and leftover minutes: 125 gives 2 and 5, shown with
        // the a_util_tips2 text between them and a_util_tips1 after. Under 60, e.g. 45, only the
        // total and a_util_tips1 are shown.
        int hour = time / 60;
        int minute = time % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (hour == 0) {
            stringBuilder.append(time).append(NowLanguage.getLanguageString("a_util_tips1"));
        } else {
            stringBuilder.append(hour).append(NowLanguage.getLanguageString("a_util_tips2")).append(minute).append(NowLanguage.getLanguageString("a_util_tips1"));
        }
        return stringBuilder.toString();
    }

    /**
     * 转换成小时的时间秒
     * @param context
     * @param time
     * @return
     */
    public static String secondstohour(Context context, int time) {
        // Seconds are split into hours, minutes and seconds: 3725 gives 1, 2 and 5. The largest
        // nonzero unit decides where the text starts, so 125 shows only 2 and 5, 40 shows 40 with
        // a_util_tips3, and 3600 still prints all three parts as 1, 0 and 0.
        int hour = time / (60 * 60);
        int minute = time % (60 * 60) / 60;
        int second = time % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (hour != 0) {
            stringBuilder.append(hour).append(NowLanguage.getLanguageString("a_util_tips2")).append(minute).append(NowLanguage.getLanguageString("a_util_tips1")).append(second).append(NowLanguage.getLanguageString("a_util_tips3"));
        } else if (hour == 0 && minute != 0) {
            stringBuilder.append(minute).append(NowLanguage.getLanguageString("a_util_tips1")).append(second).append(NowLanguage.getLanguageString("a_util_tips3"));
        } else if (hour == 0 && minute == 0) {
            stringBuilder.append(time).append(NowLanguage.getLanguageString("a_util_tips3"));
        }
        return stringBuilder.toString();

    }

    /**
     * 转换成第二天
     *
     * @param time
     * @return
     * @throws Exception
     */
    public static String plusDay(String time) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatOld = new SimpleDateFormat("yyyy-MM-dd");
        // A ParseException from parsing goes to the caller. Calendar carries the added day across
        // month and year ends, so the last day of a month becomes the first of the next.
        Date oldDate = formatOld.parse(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(oldDate);
        //加1天
        cal.add(Calendar.DAY_OF_YEAR, 1);
        return format.format(cal.getTime());
    }


    /**
     * 转换成号数
     *
     * @param index
     * @return
     * @throws Exception
     */
    public static String plusDay(int index) throws Exception {
        Date date = new Date(System.currentTimeMillis());
        // Only the two-digit day of the month is returned, so a month change can't be seen: adding
        // 1 on the last day of a month gives "01".
        SimpleDateFormat format = new SimpleDateFormat("dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_YEAR, index);
        return format.format(cal.getTime());
    }


    /**
     * 转换成月份
     *
     * @param index
     * @return
     * @throws Exception
     */
    public static String plusMonth(int index) throws Exception {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MM");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The offset is applied in days, and then the month of the resulting day is formatted;
        // e.g. index 1 on the last day of a month gives the next month's two-digit number.
        cal.add(Calendar.DAY_OF_YEAR, index);
        return format.format(cal.getTime());
    }

    /**
     * 集体判断时间
     *
     * @param index
     * @return
     * @throws Exception
     */
    public static String plusMonthAndDay(int index) throws Exception {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // A negative index goes back in time; the full yyyy-MM-dd is returned, so year changes
        // show up too.
        cal.add(Calendar.DAY_OF_YEAR, index);
        return format.format(cal.getTime());
    }


    /**
     * 转换成月份
     *
     * @param context
     * @param minusmonth
     * @return
     */
    public static String minusMonth(Context context, int minusmonth) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Whole months are added, so negative values go back. Only year and month are printed, so
        // clamping the day in shorter months doesn't change the result.
        cal.add(Calendar.MONTH, minusmonth);

        return format.format(cal.getTime());
    }

    /**
     * 第一个时间
     *
     * @param DATE1
     * @param DATE2
     * @return 1代表dt1在dt2后 2代表dt1在dt2前，0代表相等 日期格式为yyyy-MM-dd
     */
    public static int compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Returns 1 when DATE1 is later, 2 when it is earlier and 0 when they are equal. A
            // parse failure also falls through to 0, so callers can't tell it apart from equal
            // dates.
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                Log.d("cxb", "dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                Log.d("cxb", "dt1在dt2后");
                return 2;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 日期转时间戳精确到分钟
     *
     * @param time
     * @return
     */
    public static long dateToStamps(String time) throws ParseException {
        long res = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The text is read in the default time zone. The pattern has no seconds, so the result is
        // a whole minute; a ParseException goes to the caller.
        Date date = simpleDateFormat.parse(time);
        res = date.getTime();
        return res;
    }


    /**
     * 为了模块化使用的，有些模块不能导入工具库
     *
     * @param time
     * @return
     */
    public static String stampToDate(long time) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formats to minute precision in the default time zone, giving the same output as
        // stampToDateWithoutS.
        String format = simpleDateFormat.format(new Date(time));

        return format;
    }

    /**
     * 特殊文件转换
     *
     * @param time
     * @param oldFormats
     * @param formats
     * @return
     */
    public static String stampToDate(String time, String oldFormats, String formats) {
        // Null or empty input, or text that oldFormats can't parse, gives "". Only ParseException
        // is caught, so an invalid pattern still throws IllegalArgumentException from the
        // SimpleDateFormat constructor.
        if (!TextUtils.isEmpty(time)) {
            try {
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormats);
                Date date = simpleDateFormat.parse(time);
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat(formats);
                String format = simpleDateFormatNew.format(date);
                return format;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 时间转换 符合日志记录格式
     *
     * @param time
     * @return
     */
    public static String stampToAllDate(long time) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(new Date(time));
        return format;
    }

    /**
     * 时间戳转时间 没有秒
     *
     * @param time
     * @return
     */
    public static String stampToDateWithoutS(long time) {
        String res;
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        res = simpleDateFormat.format(new Date(time));
        return res;
    }


    /**
     * 临时时间转换
     *
     * @param time
     * @return
     */
    public static String myStampToDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date(time));
        return format;
    }

    /**
     * 自己拼接的
     *
     * @param time
     * @return
     */
    public static String stampToDate(long time, String value) {
        // value is a SimpleDateFormat pattern chosen by the caller; getThisMounthFirstDay and
        // getLastMonthEndDay both come through here with yyyy-MM-dd.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(value);
        String format = simpleDateFormat.format(new Date(time));
        return format;
    }

    /**
     * 时间转换 获取分时
     *
     * @param time
     * @return
     */
    public static String myStampToTime(long time) {
        // HH gives a 24-hour clock, e.g. 15:05 rather than 3:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String format = simpleDateFormat.format(new Date(time));
        return format;
    }

    /**
     * 时间获取时间碟
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String res = null;
        try {
            Date date = format.parse(time);
            // The result is the epoch milliseconds of local midnight, as decimal text. On a parse
            // failure null is returned, not an empty string.
            res = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 先获取前一个月的月份
     *
     * @param index
     * @return
     */
    public static Integer myMinusMonth(int index) {
        SimpleDateFormat format = new SimpleDateFormat("MM");
        Date date = new Date(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar does the month arithmetic before formatting, so index -1 in January gives 12,
        // and parseInt drops the leading zero, turning "03" into 3.
        cal.add(Calendar.MONTH, index);
        String s = format.format(cal.getTime());
        int i = Integer.parseInt(s);
        return i;
    }

    /**
     * 自定义月份
     *
     * @param context
     * @param times
     * @return
     */
    public static String getTimes(Context context, long times) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        // Formatted in the default time zone, so near a month boundary the month shown depends on
        // the device's zone.
        String format1 = format.format(new Date(times));
        return format1;
    }

    /**
     * 获取日期的秒
     *
     * @param date
     * @return
     */
    public static String timeStamp2Date(long date, String format) {
        // Zero is treated as no time and returns "" rather than the epoch date; a null or empty
        // pattern falls back to a full date-time with seconds.
        if (date == 0) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(date));
    }

    /**
     * @param times
     * @return
     */
    public static long getLongTimes(long times) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Formats to the day and parses it back with " 00:00" added to get that day's local
        // midnight, so any afternoon timestamp maps to 00:00 of the same day. 0L is returned if
        // that parse fails.
        String format1 = format.format(new Date(times));
        String format2 = format1 + " 00:00";
        SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return format3.parse(format2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 判断目前的时间是否在规定的时间范围内
     * 判断当前时间是否在[startTime, endTime]区间，注意时间格式要一致
     *
     * @param startHour
     * @param startMinute
     * @param endHour
     * @param endMinute
     * @return
     */

    public static boolean isCurrentInTimeScope(int startHour, int startMinute, int endHour, int endMinute) {
        boolean flag = false;
        long currentTimeMillis = System.currentTimeMillis();
        Time now = new Time();
        now.set(currentTimeMillis);
        Time startTime = new Time();
        // Start and end are copies of now with only the hour and minute replaced, so they keep
        // today's date and the current second. With end 14:00 and now 14:00:45, endTime becomes
        // 14:00:45 and now still counts as inside.
        startTime.set(currentTimeMillis);
        startTime.hour = startHour;
        startTime.minute = startMinute;
        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMinute;
        // A start that is not before the end, e.g. 22:00-08:00 or two equal times, is treated as a
        // window that crosses midnight.
        if (!startTime.before(endTime)) {
            // 跨天的特殊情况（比如22:00-8:00）
            startTime.set(startTime.toMillis(true) - (3600 * 24) * 1000);
            if (!now.before(startTime) && !now.after(endTime)) {
                flag = true;
            }
            Time startTimeAft = new Time();
            // startTimeAft is today's start again and covers the part of the window after it. With
            // 22:00-08:00, at 23:00 the first test fails and this one passes, at 07:00 the first
            // passes, and at 12:00 both fail. Equal start and end make every moment match.
            startTimeAft.set(startTime.toMillis(true) + (3600 * 24) * 1000);
            if (!now.before(startTimeAft)) {
                flag = true;
            }
        } else {
            // 普通情况(比如 8:00 - 14:00)
            if (!now.before(startTime) && !now.after(endTime)) {
                flag = true;

            }
        }
        return flag;
    }

    /**
     * 时间选择
     *
     * @param time
     * @param timeNew
     * @return
     */
    public static boolean compareDate(Date time, Date timeNew) {
        // 比较时是否晚于 timeNew 超过1分钟
        if (time.getTime() > timeNew.getTime() + 60 * 1000) {
            // time must be later by strictly more than 60,000 ms; exactly one minute later, or any
            // earlier time, returns false.
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取当前的月份的第一天的天数
     *
     * @return
     */

    public static String getThisMounthFirstDay() {
        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        // Keeps the current year, month and time of day and moves only to day 1; just the date is
        // printed.
        cal_1.set(Calendar.DAY_OF_MONTH, 1);
        Date date = cal_1.getTime();
        long time = date.getTime();
        return stampToDate(time, "yyyy-MM-dd");
    }

    /**
     * 获取上月的最后一天时间
     */
    public static String getLastMonthEndDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);// 上月的这天
        int year = calendar.get(Calendar.YEAR);
        // After moving back one month, getActualMaximum gives that month's length, e.g. 28 or 29
        // for February. Going back from January lands in December of the year before.
        int month = calendar.get(Calendar.MONTH);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, days, 23, 59, 59);
        Date date = calendar.getTime();
        long time = date.getTime();

        return stampToDate(time, "yyyy-MM-dd");
    }


    /**
     * 从过去某天到现在是有多少天
     *
     * @param time
     * @return
     */
    public static long passedDayToNow(String time) {
        long between_days = 0l;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        try {
            Date date = sdf.parse(time);
            long between = (now.getTime() - date.getTime());
            // 86,400,000 ms per day fits in an int. The division truncates toward zero, so 36
            // hours gives 1 and a future time gives zero or a negative count; a parse failure
            // returns 0.
            between_days = between / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return between_days;
    }
}
