package com.norravex.bhs.activity.equipment;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.util.DisplayUtils;
import com.norravex.bhs.widget.CustomCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The tracker's days of a car as the stand-in holds them, and a finger on a month calendar. */
final class Trips {

    private Trips() {
    }

    /** The latest day ("yyyy-MM-dd") the car made trips on, among the days the app asked about. */
    static String lastDayWithTrips(String car) {
        List<JsonObject> days = StandIn.start().store.find("trackdays",
                d -> d.get("id").getAsString().startsWith(car + "@") && d.getAsJsonArray("trips").size() > 0);
        long last = 0;
        for (JsonObject d : days) last = Math.max(last, Long.parseLong(d.get("id").getAsString().substring(car.length() + 1)));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(last));
    }

    static JsonObject day(String car, String day) throws Exception {
        long start = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day).getTime();
        return StandIn.start().store.get("trackdays", car + "@" + start);
    }

    /** Taps day ("yyyy-MM-dd") on a laid-out calendar that shows its month. */
    static void tap(CustomCalendar calendar, String day) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day));
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int index = c.get(Calendar.DAY_OF_WEEK) - 1 + dayOfMonth - 1;
        float cell = calendar.getWidth() / 7f;
        float x = (index % 7) * cell + cell / 2;
        float y = DisplayUtils.dp2px(calendar.getContext(), 70) + (index / 7) * cell + cell / 2;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
