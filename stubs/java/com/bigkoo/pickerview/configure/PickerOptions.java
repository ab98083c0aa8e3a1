// Small working replacement for the unserved Android-PickerView library: settings shared by the builders and views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Mutable public settings whose defaults come from field initializers; the constructor stores only
 * the context, and the builder sets fields directly.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, true, true, true};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public String cancelText, submitText, titleText;
    public int contentTextSize = 17, titleSize = 18;
    public int submitColor = Color.BLUE, cancelColor = Color.BLUE, titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE, bgColor = Color.WHITE;
    public int dividerColor = Color.LTGRAY, textColorCenter = Color.BLACK;
    public boolean outSideCancelable = true, cyclic, centerLabel = true, isDialog;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
