/*
 * Draws a whole month on one View with no child views. setMonth derives firstWeekDay (the column
 * of the 1st) and dayCount from the month Calendar. rows, onMeasure, onDraw and onTouchEvent all
 * use these values with a cell width of width / 7, so the drawn grid and the tap hit-test agree.
 * Day cells are square, so the height grows with the number of week rows. finishMap is keyed by
 * day of month; it supplies the text under each day and the object passed on a day tap.
 * selectedDay is 0 when no day is marked and is reset each time a month is set.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norravex.bhs.beans.DayFinish;
import com.norravex.bhs.util.DisplayUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar: a title row with arrows, a week row starting on Sunday and the days, each with
 * its DayFinish text underneath. setRenwu gives the month ("yyyy-MM") and the texts. Taps report
 * the arrows, the title, a week day or a day (as "yyyy-MM-dd"); a tapped day is also marked.
 */
public class CustomCalendar extends View {
    /**
     * Index 0 is Sunday, matching the column from DAY_OF_WEEK - 1.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, DayFinish> finishMap = new HashMap<>();
    /**
     * Only its year and month matter, because setMonth always moves it to the 1st.
     */
    private final Calendar month = Calendar.getInstance();
    private final float titleHeight, weekHeight;
    private int firstWeekDay, dayCount, selectedDay;
    private onClickListener listener;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels once; onMeasure, onDraw and the tap handling all use these heights.
        titleHeight = DisplayUtils.dp2px(context, 40);
        weekHeight = DisplayUtils.dp2px(context, 30);
        paint.setTextAlign(Paint.Align.CENTER);
        // Until setRenwu runs, the calendar shows the current month from Calendar.getInstance.
        setMonth();
    }

    /**
     * month is "yyyy-MM"; a value that does not parse keeps the month shown.
     */
    public void setRenwu(String month, List<DayFinish> finishes) {
        try {
            // If parsing fails, the shown month stays, but the day texts below are still replaced
            // and the selection is still cleared.
            this.month.setTime(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        finishMap.clear();
        if (finishes != null) {
            for (DayFinish finish : finishes) {
                // A later entry for the same day overwrites an earlier one; a null list leaves the
                // map empty.
                finishMap.put(finish.day, finish);
            }
        }
        selectedDay = 0;
        setMonth();
        requestLayout();
        invalidate();
    }

    private void setMonth() {
        month.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives a column from 0 to 6; a month whose
        // 1st is a Wednesday gives 3.
        firstWeekDay = month.get(Calendar.DAY_OF_WEEK) - 1;
        dayCount = month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        // The number of week rows is the used cells divided by 7, rounded up: firstWeekDay 5 with
        // 31 days gives (5 + 31 + 6) / 7 = 6, and firstWeekDay 0 with 28 days gives 34 / 7 = 4.
        return (firstWeekDay + dayCount + 6) / 7;
    }

    private String yearMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(month.getTime());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each row is one square cell: a 700 px width gives 100 px cells, so 5 rows add 500 px to
        // the title and week heights; resolveSize then applies the parent's limit.
        int height = (int) (titleHeight + weekHeight + rows() * (width / 7f));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setColor(0xFF333333);
        paint.setTextSize(DisplayUtils.dp2px(getContext(), 16));
        // The baseline is the middle of the title band plus a third of the text size, which
        // roughly centres the glyphs vertically.
        float titleBase = titleHeight / 2 + paint.getTextSize() / 3;
        canvas.drawText(new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(month.getTime()),
                getWidth() / 2f, titleBase, paint);
        // The arrows sit in the middle of the first and last columns, which are the columns 0 and
        // 6 that onTouchEvent treats as arrow taps.
        canvas.drawText("<", cell / 2, titleBase, paint);
        canvas.drawText(">", getWidth() - cell / 2, titleBase, paint);
        paint.setTextSize(DisplayUtils.dp2px(getContext(), 13));
        paint.setColor(0xFF8A898C);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, titleHeight + weekHeight / 2 + paint.getTextSize() / 3, paint);
        }
        for (int day = 1; day <= dayCount; day++) {
            // index counts cells from the top left of the day grid; the column is index % 7 and
            // the row is index / 7. With firstWeekDay 3, day 10 has index 12, which is row 1,
            // column 5.
            int index = firstWeekDay + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float top = titleHeight + weekHeight + cell * (index / 7);
            // The marked day gets a blue circle filling 90% of the cell, and its number and text
            // are then drawn white on top.
            if (day == selectedDay) {
                paint.setColor(0xFF387CF8);
                canvas.drawCircle(cx, top + cell / 2, cell * 0.45f, paint);
            }
            paint.setColor(day == selectedDay ? 0xFFFFFFFF : 0xFF333333);
            paint.setTextSize(DisplayUtils.dp2px(getContext(), 15));
            canvas.drawText(String.valueOf(day), cx, top + cell * 0.45f, paint);
            DayFinish finish = finishMap.get(day);
            // Only non-empty texts are drawn, in a smaller size below the number at three quarters
            // of the cell height.
            if (finish != null && finish.finish != null && finish.finish.length() > 0) {
                paint.setColor(day == selectedDay ? 0xFFFFFFFF : 0xFF387CF8);
                paint.setTextSize(DisplayUtils.dp2px(getContext(), 10));
                canvas.drawText(finish.finish, cx, top + cell * 0.75f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taking the down event is what lets this view receive the up event of the same gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Other events, and any tap while no listener is set, go to the default handling; no day
        // gets marked then.
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null) {
            return super.onTouchEvent(event);
        }
        float cell = getWidth() / 7f;
        // Clamped to 6 because a touch exactly at the right edge would otherwise give column 7.
        int column = Math.min(6, (int) (event.getX() / cell));
        float y = event.getY();
        if (y < titleHeight) {
            if (column == 0) {
                listener.onLeftRowClick();
            } else if (column == 6) {
                listener.onRightRowClick();
            } else {
                listener.onTitleClick(yearMonth(), month.getTime());
            }
        } else if (y < titleHeight + weekHeight) {
            listener.onWeekClick(column, yearMonth());
        } else {
            // Reverses the drawing index: with firstWeekDay 3, a tap on row 1, column 5 gives 1 *
            // 7 + 5 - 3 + 1 = 10. Blank cells before the 1st or after the last day give values
            // outside 1..dayCount and are ignored.
            int day = (int) ((y - titleHeight - weekHeight) / cell) * 7 + column - firstWeekDay + 1;
            if (day >= 1 && day <= dayCount) {
                selectedDay = day;
                invalidate();
                // The date is the year-month string plus the day padded to two digits, so day 5
                // adds "-05".
                listener.onDayClick(day, String.format(Locale.getDefault(), "%s-%02d", yearMonth(), day), finishMap.get(day));
            }
        }
        // Consumes the up event whenever a listener is set, even when it falls on a blank day
        // cell.
        return true;
    }

    /**
     * This overload takes the calendar's own listener type and is separate from
     * View.setOnClickListener.
     */
    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onLeftRowClick();

        void onRightRowClick();

        void onTitleClick(String yearMonth, Date beginDate);

        void onWeekClick(int week, String yearMonth);

        void onDayClick(int day, String date, DayFinish dayFinish);
    }
}
