/*
 * Clickable span whose only visible effect is styling: its text is drawn in color_387CF8 without
 * an underline, and a tap on it does nothing.
 */
package com.norravex.bhs.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.norravex.bhs.MyApplication;
import com.norravex.bhs.R;

public class MyClickText1 extends ClickableSpan {

    private int type;

    public MyClickText1(int type) {
        this.type = type;

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Default link styling is applied first so the color and underline changes below take
        // precedence.
        super.updateDrawState(ds);

        ds.setColor(MyApplication.getContext().getResources().getColor(R.color.color_387CF8));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View view) {
    }
}
