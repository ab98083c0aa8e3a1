/*
 * Connects VibrationAlarmSetActivity to its layout: the constructor finds four required views by
 * id, stores them in the activity's fields, and routes btn_right clicks to the activity's OnClick
 * through a debouncing listener. unbind undoes all of this and may run only once per binding.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class VibrationAlarmSetActivity_ViewBinding implements Unbinder {
    private VibrationAlarmSetActivity target;

    private View view7f09017c;

    public VibrationAlarmSetActivity_ViewBinding(VibrationAlarmSetActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public VibrationAlarmSetActivity_ViewBinding(final VibrationAlarmSetActivity target, View source) {
        this.target = target;

        View view;
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.switcher = Utils.findRequiredViewAsType(source, R.id.toggle_fortification, "field 'switcher'", ToggleButton.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
        target.vibrationLayout = Utils.findRequiredViewAsType(source, R.id.vibrationLayout, "field 'vibrationLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'OnClick'");
        view7f09017c = view;
        // DebouncingOnClickListener forwards the click to OnClick, where the id switch sends it to
        // save().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        VibrationAlarmSetActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekBar = null;
        target.switcher = null;
        target.levelTv = null;
        target.vibrationLayout = null;

        // The click listener is removed as well so the button no longer points back to the cleared
        // activity.
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
    }
}
