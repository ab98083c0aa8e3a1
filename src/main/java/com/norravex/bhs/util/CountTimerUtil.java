package com.norravex.bhs.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norravex.bhs.widget.CountDownTimerUtils;

/**
 * The verification-code countdown of widget.CountDownTimerUtils, taking the duration first. With
 * readyColor (a colour resource) the text gets that colour again when the countdown ends.
 */
public class CountTimerUtil extends CountDownTimerUtils {

    private final TextView textView;
    private final int readyColor;

    public CountTimerUtil(long millisInFuture, long countDownInterval, TextView textView) {
        this(millisInFuture, countDownInterval, textView, 0);
    }

    public CountTimerUtil(long millisInFuture, long countDownInterval, TextView textView, int readyColor) {
        super(textView, millisInFuture, countDownInterval);
        this.textView = textView;
        this.readyColor = readyColor;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (readyColor != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), readyColor));
        }
    }
}
