/*
 * Connects WarningTimeSetActivity to its layout: the constructor finds the title, confirm text and
 * two time fields by id, and routes clicks on the confirm text, back button and both time rows to
 * the activity's single onClick through debouncing listeners. Each clickable view is kept in a
 * field so unbind can detach its listener; unbind clears everything and may run only once.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class WarningTimeSetActivity_ViewBinding implements Unbinder {
    private WarningTimeSetActivity target;

    private View view7f090724;
    private View view7f0900fd;
    private View view7f090839;
    private View view7f090321;

    public WarningTimeSetActivity_ViewBinding(WarningTimeSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WarningTimeSetActivity_ViewBinding(final WarningTimeSetActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // right_side_title is both stored in a field and made clickable, so it is found once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
        target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
        view7f090724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        // The back view and the two time rows get click handling only; the activity keeps no field
        // for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f0900fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onClick'");
        view7f090839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // All four listeners call the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onClick'");
        view7f090321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        WarningTimeSetActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rightSideTitle = null;
        target.startTimeTv = null;
        target.endTimeTv = null;

        // Each of the four clickable views loses its listener before its field is cleared, so no
        // click can reach the released activity.
        view7f090724.setOnClickListener(null);
        view7f090724 = null;
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
        view7f090839.setOnClickListener(null);
        view7f090839 = null;
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
    }
}
