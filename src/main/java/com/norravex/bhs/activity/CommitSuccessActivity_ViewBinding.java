/*
 * Connects CommitSuccessActivity's two TextView fields to views in its layout and sends clicks on
 * the return label and the back control to its onClick; unbind undoes each step and may run only
 * once.
 */
package com.norravex.bhs.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class CommitSuccessActivity_ViewBinding implements Unbinder {
    private CommitSuccessActivity target;

    private View view7f0909c6;
    private View view7f0900fd;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public CommitSuccessActivity_ViewBinding(CommitSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommitSuccessActivity_ViewBinding(final CommitSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw, naming the field in the message, when the id is absent or
        // the view has the wrong type, instead of leaving the field null.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_return_homepage, "field 'tvReturnHomepage' and method 'onClick'");
        target.tvReturnHomepage = Utils.castView(view, R.id.tv_return_homepage, "field 'tvReturnHomepage'", TextView.class);
        // The view is kept so that unbind can later remove the listener from this same view.
        view7f0909c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back control is wired only for clicks and gets no field, so only its stored view
        // needs clearing later.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f0900fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommitSuccessActivity target = this.target;
        // Clearing target first makes a second call fail here instead of reaching views whose
        // references were already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvReturnHomepage = null;

        view7f0909c6.setOnClickListener(null);
        view7f0909c6 = null;
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
    }
}
