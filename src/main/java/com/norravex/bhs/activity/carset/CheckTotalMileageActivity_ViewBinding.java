/*
 * Binds CheckTotalMileageActivity's fields to views found by id under a root view and routes the
 * back view's clicks to the activity's onClick through a debouncing listener; unbind reverses all
 * of this. Each lookup is required, so a missing id or a wrong view type fails during binding
 * rather than later.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class CheckTotalMileageActivity_ViewBinding implements Unbinder {
    private CheckTotalMileageActivity target;

    /**
     * Keeps the back view so that unbind can remove its click listener.
     */
    private View view7f0900fd;

    public CheckTotalMileageActivity_ViewBinding(CheckTotalMileageActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CheckTotalMileageActivity_ViewBinding(final CheckTotalMileageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view7f0900fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.check_number_recy, "field 'recyclerView'", RecyclerView.class);
        target.hundredThousandTv = Utils.findRequiredViewAsType(source, R.id.hundred_thousand_tv, "field 'hundredThousandTv'", TextView.class);
        target.tenThousandTv = Utils.findRequiredViewAsType(source, R.id.ten_thousand_tv, "field 'tenThousandTv'", TextView.class);
        target.thousandTv = Utils.findRequiredViewAsType(source, R.id.thousand_tv, "field 'thousandTv'", TextView.class);
        target.hundredTv = Utils.findRequiredViewAsType(source, R.id.hundred_tv, "field 'hundredTv'", TextView.class);
        target.tenTv = Utils.findRequiredViewAsType(source, R.id.ten_tv, "field 'tenTv'", TextView.class);
        target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckTotalMileageActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.hundredThousandTv = null;
        target.tenThousandTv = null;
        target.thousandTv = null;
        target.hundredTv = null;
        target.tenTv = null;
        target.oneTv = null;

        // Removing the listener drops the reference it holds to the activity.
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
    }
}
