/*
 * Binds six views of SeparationAlarmActivity's layout to its fields and routes clicks on btn_right
 * to its OnClick method. That view is kept so unbind can remove the listener. unbind clears
 * target, nulls every bound field and the click listener, and throws if run twice.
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

public class SeparationAlarmActivity_ViewBinding implements Unbinder {

    private SeparationAlarmActivity target;

    private View btnRightView;

    public SeparationAlarmActivity_ViewBinding(SeparationAlarmActivity target) {
        // Lookup starts at the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SeparationAlarmActivity_ViewBinding(final SeparationAlarmActivity target, View source) {
        this.target = target;

        View view;
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        // The toggle_fortification view goes into the field named switcher.
        target.switcher = Utils.findRequiredViewAsType(source, R.id.toggle_fortification, "field 'switcher'", ToggleButton.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
        target.separationLayout = Utils.findRequiredViewAsType(source, R.id.separationLayout, "field 'separationLayout'", LinearLayout.class);
        target.sep_tips2 = Utils.findRequiredViewAsType(source, R.id.sep_tips2, "field 'sep_tips2'", TextView.class);
        target.sep_tips3 = Utils.findRequiredViewAsType(source, R.id.sep_tips3, "field 'sep_tips3'", TextView.class);
        // btn_right is only a click target; no field receives it.
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'OnClick'");
        btnRightView = view;
        // Debounced listener calling OnClick, which saves only when the id is btn_right.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SeparationAlarmActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.seekBar = null;
        target.switcher = null;
        target.distanceTv = null;
        target.separationLayout = null;
        target.sep_tips2 = null;
        target.sep_tips3 = null;

        // Detaching the listener drops the view's reference back to the activity.
        btnRightView.setOnClickListener(null);
        btnRightView = null;

    }
}
