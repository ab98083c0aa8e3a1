// Small working replacement for the unserved Android-PickerView library: a dialog with a cancel/title/submit bar over wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheelsLayout;
    private final Dialog dialog;
    private boolean keyBackCancelable = true;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.titleBgColor);
        // Where cancelText or submitText is null, this stub falls back to Android's own
        // android.R.string.cancel and android.R.string.ok, not to the library's own button
        // strings.
        TextView cancel = button(options.cancelText != null ? options.cancelText : context.getString(android.R.string.cancel), options.cancelColor);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(options.titleText);
        title.setTextColor(options.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        TextView submit = button(options.submitText != null ? options.submitText : context.getString(android.R.string.ok), options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setBackgroundColor(options.bgColor);
        wheelsLayout.setPadding(dp(8), 0, dp(8), 0);
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Every picker is a Dialog in this stub. The library, unless isDialog is set, adds its
        // view to the activity's decor view instead.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !keyBackCancelable);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dialog.dismiss();
        });
    }

    private TextView button(String text, int color) {
        TextView b = new TextView(mPickerOptions.context);
        int pad = dp(14);
        b.setPadding(pad, pad, pad, pad);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return b;
    }

    protected int dp(float value) {
        return (int) (value * mPickerOptions.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Adds a wheel, followed by its unit label when only the centre shows labels. */
    protected NumberPicker addWheel(String label) {
        Context context = mPickerOptions.context;
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker only gained setTextSize and setTextColor in Android 10 (API 29), so
        // contentTextSize and textColorCenter do not reach the wheels on older devices here. The
        // library's own wheel views always apply them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            wheel.setTextColor(mPickerOptions.textColorCenter);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        lp.leftMargin = lp.rightMargin = dp(4);
        wheelsLayout.addView(wheel, lp);
        if (mPickerOptions.centerLabel && label != null && label.length() > 0) {
            TextView unit = new TextView(context);
            unit.setText(label);
            unit.setTextColor(mPickerOptions.textColorCenter);
            unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.contentTextSize);
            wheelsLayout.addView(unit);
        }
        return wheel;
    }

    /** Puts the given texts on a wheel, keeping its position where it still fits. */
    protected void fill(NumberPicker wheel, String[] values) {
        if (values.length == 0) {
            values = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    protected abstract void onSubmit(View v);

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
