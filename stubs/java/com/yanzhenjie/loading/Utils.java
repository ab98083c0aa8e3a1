// Small working replacement for the unserved com.yanzhenjie:loading Utils: dp to px.
package com.yanzhenjie.loading;

import android.content.Context;

public class Utils {
    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
