// Small working replacement for the unserved NCalendar library: a one-week strip (Sunday first) with the day's mileage under each day.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.ncalendar.listener.OnWeekCalendarChangedListener;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Collections;
import java.util.Map;

public class WeekCalendar extends View {
    private static final DateTimeFormatter FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private final float density;
    private final int accent;
    private LocalDate start, end, selected = LocalDate.now();
    private Map<Integer, Map<Integer, String>> map = Collections.emptyMap();
    private OnWeekCalendarChangedListener listener;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        TypedValue value = new TypedValue();
        accent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF2B7BF2;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int column = (int) (e.getX() * 7 / Math.max(1, getWidth()));
                LocalDate day = weekStart().plusDays(Math.max(0, Math.min(6, column)));
                if (inRange(day) && !day.equals(selected)) select(day);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                LocalDate day = clamp(selected.plusWeeks(velocityX < 0 ? 1 : -1));
                if (!day.equals(selected)) select(day);
                return true;
            }
        });
    }

    /** Limits the selectable days to start..end, both "yyyy-MM-dd". */
    public void setDateInterval(String startDate, String endDate) {
        start = FORMAT.parseLocalDate(startDate);
        end = FORMAT.parseLocalDate(endDate);
        selected = clamp(selected);
        invalidate();
    }

    /** Selects a "yyyy-MM-dd" day and reports it; a day outside the interval is refused. */
    public void setDate(String date) {
        LocalDate day = FORMAT.parseLocalDate(date);
        if (!inRange(day)) {
            throw new IllegalArgumentException("date out of the interval: " + date);
        }
        select(day);
    }

    /** Month of year -> (day of month -> text shown under that day). */
    public void setMap(Map<Integer, Map<Integer, String>> map) {
        this.map = map == null ? Collections.<Integer, Map<Integer, String>>emptyMap() : map;
        invalidate();
    }

    public void setOnWeekCalendarChangedListener(OnWeekCalendarChangedListener listener) {
        this.listener = listener;
    }

    private void select(LocalDate day) {
        selected = day;
        invalidate();
        if (listener != null) {
            listener.onWeekCalendarChanged(day.toDateTimeAtStartOfDay());
        }
    }

    private LocalDate weekStart() {
        return selected.minusDays(selected.getDayOfWeek() % 7);
    }

    private boolean inRange(LocalDate day) {
        return (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end));
    }

    private LocalDate clamp(LocalDate day) {
        if (start != null && day.isBefore(start)) return start;
        if (end != null && day.isAfter(end)) return end;
        return day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (64 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float dayY = getHeight() * 0.45f;
        LocalDate first = weekStart();
        for (int i = 0; i < 7; i++) {
            LocalDate day = first.plusDays(i);
            float x = cell * i + cell / 2;
            boolean isSelected = day.equals(selected);
            paint.setTextSize(16 * density);
            if (isSelected) {
                paint.setColor(accent);
                canvas.drawCircle(x, dayY - 5 * density, Math.min(cell, getHeight()) * 0.3f, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : inRange(day) ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(day.getDayOfMonth()), x, dayY, paint);
            Map<Integer, String> month = map.get(day.getMonthOfYear());
            String text = month == null ? null : month.get(day.getDayOfMonth());
            if (text != null && inRange(day)) {
                paint.setTextSize(11 * density);
                paint.setColor(Color.GRAY);
                canvas.drawText(text, x, getHeight() * 0.85f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
