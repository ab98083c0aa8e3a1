/*
 * Converts dp to pixels for the screen's density; for example, 10dp at density 2.75 gives
 * (int)(27.5 + 0.5) = 28px.
 */
package com.norravex.bhs.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * Rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
