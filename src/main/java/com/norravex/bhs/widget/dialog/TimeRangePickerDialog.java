/*
 * Builds the whole dialog in code: a rounded white panel with a title, two hour:minute pickers
 * joined by a label, and cancel and confirm buttons. onCreate parses the start values, creates
 * each view through the picker and text helpers, then wires the buttons. The four picker fields
 * are set in onCreate and later read by the confirm listener and format, so format works only
 * after the dialog has been created. Both buttons dismiss the dialog before they call
 * ConfirmAction.
 */
package com.norravex.bhs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.DisplayUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks a start and an end time of day ("HH:mm" each). The pickers start from the first two
 * times found in timeRange (07:00 and 21:00 when there are fewer). Cancel calls onLeftClick,
 * confirm calls onRightClick with both times and whether the end falls on the next day.
 */
public class TimeRangePickerDialog extends Dialog {
    private final String timeRange;
    private final ConfirmAction action;
    private NumberPicker startHour, startMinute, endHour, endMinute;

    public TimeRangePickerDialog(Context context, String timeRange, ConfirmAction action) {
        super(context, R.style.UIAlertViewStyle);
        this.timeRange = timeRange;
        this.action = action;
    }

    public interface ConfirmAction {
        void onLeftClick();

        void onRightClick(String startStr, String endStr, boolean suffixTomorrow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start hour, start minute, end hour, end minute. These are used whole unless the string
        // yields all four numbers.
        int[] times = {7, 0, 21, 0};
        // Matches a run of digits, a colon and a run of digits anywhere in the text. A null range
        // is read as empty text, which matches nothing.
        Matcher matcher = Pattern.compile("(\\d+):(\\d+)").matcher(timeRange == null ? "" : timeRange);
        int[] found = new int[4];
        int count = 0;
        // Each match fills two slots, so the loop stops after the second match. For example,
        // "08:30-22:15" gives {8, 30, 22, 15}.
        while (count < 4 && matcher.find()) {
            found[count++] = Integer.parseInt(matcher.group(1));
            found[count++] = Integer.parseInt(matcher.group(2));
        }
        // With only one match, count is 2 and all four defaults stay, so parsed and default values
        // are never mixed.
        if (count == 4) {
            times = found;
        }

        int pad = DisplayUtils.dp2px(getContext(), 16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(DisplayUtils.dp2px(getContext(), 10));
        root.setBackground(bg);
        TextView title = text(NowLanguage.getLanguageString("a_time_tips1"), 17, 0xFF333333);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);

        LinearLayout pickers = new LinearLayout(getContext());
        pickers.setGravity(Gravity.CENTER);
        // picker clamps values above the maximum, so "25:70" shows 23:59. The regex finds only
        // digits, so no value is negative.
        startHour = picker(23, times[0]);
        startMinute = picker(59, times[1]);
        endHour = picker(23, times[2]);
        endMinute = picker(59, times[3]);
        pickers.addView(startHour);
        pickers.addView(text(":", 17, 0xFF333333));
        pickers.addView(startMinute);
        TextView to = text(NowLanguage.getLanguageString("a_time_tips2"), 15, 0xFF333333);
        to.setPadding(pad, 0, pad, 0);
        pickers.addView(to);
        pickers.addView(endHour);
        pickers.addView(text(":", 17, 0xFF333333));
        pickers.addView(endMinute);
        root.addView(pickers);

        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = text(NowLanguage.getLanguageString("a_base_call_cancel"), 16, 0xFF8A898C);
        TextView confirm = text(NowLanguage.getLanguageString("a_base_call_confirm1"), 16, 0xFF387CF8);
        int height = DisplayUtils.dp2px(getContext(), 48);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, height, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(buttons);
        // The dialog is 90% of the screen wide, and its height follows the content.
        setContentView(root, new ViewGroup.LayoutParams(
                DisplayUtils.getScreenWidth(getContext()) * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                action.onLeftClick();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Both times become minutes since midnight. For 22:00 to 06:00 that is 1320 > 360,
                // so suffixTomorrow is true. Equal times give false.
                int start = startHour.getValue() * 60 + startMinute.getValue();
                int end = endHour.getValue() * 60 + endMinute.getValue();
                action.onRightClick(format(startHour, startMinute), format(endHour, endMinute), start > end);
            }
        });
    }

    private String format(NumberPicker hour, NumberPicker minute) {
        // Locale.US keeps ASCII digits in the returned text, while the pickers display numbers in
        // the default locale.
        return String.format(Locale.US, "%02d:%02d", hour.getValue(), minute.getValue());
    }

    private NumberPicker picker(int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Only the upper bound is clamped, because setValue would otherwise pin or reject an
        // out-of-range value.
        picker.setValue(Math.min(max, value));
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.getDefault(), "%02d", value);
            }
        });
        return picker;
    }

    private TextView text(String text, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
