/*
 * Binds the appraisal screen's views into the activity's fields and wires its right-hand button to
 * the activity's no-argument onClick. The constructor looks up each view by id under a root view
 * and fails at once if one is missing or of the wrong type. unbind reverses that work: it clears
 * the fields and removes the listener. Call unbind only once, after the views are no longer
 * needed, because a second call throws.
 */
package com.norravex.bhs.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ToAppraiseActivity_ViewBinding implements Unbinder {
    private ToAppraiseActivity target;
    /**
     * Kept only so unbind can remove the click listener it set on the right button.
     */
    private View view7f09017c;

    @UiThread
    public ToAppraiseActivity_ViewBinding(ToAppraiseActivity target) {
        // The window's decor view is the lookup root, so every id below must exist somewhere in
        // the activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToAppraiseActivity_ViewBinding(final ToAppraiseActivity target, View source) {
        this.target = target;

        View view;
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        view7f09017c = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToAppraiseActivity target = this.target;
        // Clearing target here makes a second unbind fail at this check instead of nulling fields
        // and listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.recyclerView = null;
        target.checkbox = null;
        target.ratingbar = null;
        target.tvRightText = null;
        target.tvToolbarTitle = null;
        target.btnRight = null;
        target.mToolbar = null;

        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
    }
}
