/*
 * Shows a spinner above a localized tip on a dark, mostly opaque rounded box, all built in code in
 * onCreate.
 */
package com.norravex.bhs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.DisplayUtils;

/**
 * Progress box shown while the cache is cleared. It has no buttons; the settings screen closes
 * it.
 */
public class BasicSetClearDialog extends Dialog {

    public BasicSetClearDialog(Context context) {
        super(context, R.style.UIAlertViewStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = DisplayUtils.dp2px(getContext(), 20);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC makes the black 80% opaque, so the screen behind shows through faintly.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DisplayUtils.dp2px(getContext(), 8));
        root.setBackground(bg);
        root.addView(new ProgressBar(getContext()));
        TextView tip = new TextView(getContext());
        tip.setText(NowLanguage.getLanguageString("a_my_setting_clear_tip"));
        tip.setTextColor(0xFFFFFFFF);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Half the 20 dp padding, 10 dp, separates the tip from the spinner.
        tip.setPadding(0, pad / 2, 0, 0);
        root.addView(tip);
        setContentView(root);
        // Only outside taps are blocked; a Dialog stays cancelable by default, so the back key can
        // still close it.
        setCanceledOnTouchOutside(false);
    }
}
