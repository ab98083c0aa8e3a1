/*
 * Binds DateFragment's customCalendar field to the CustomCalendar view with id customCalendar in
 * the given source view, and sets that field back to null on unbind.
 */
package com.norravex.bhs.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.CustomCalendar;

public class DateFragment_ViewBinding implements Unbinder {
    private DateFragment target;

    public DateFragment_ViewBinding(DateFragment target, View source) {
        this.target = target;

        target.customCalendar = Utils.findRequiredViewAsType(source, R.id.customCalendar, "field 'customCalendar'", CustomCalendar.class);
    }

    @Override
    public void unbind() {
        DateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field, so a second unbind call throws instead of
        // silently repeating.
        this.target = null;

        target.customCalendar = null;
    }
}
