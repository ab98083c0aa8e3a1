/*
 * Connects ImComplaintActivity's annotated fields and click handlers to views in its layout, in
 * the way Butter Knife does. The constructor looks up the refresh layout, image, reason text and
 * content field, then attaches debouncing click listeners that call btn_image, btn_reasons and
 * btn_submit. It keeps the three button views so unbind can detach their listeners; unbind may run
 * only once.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ImComplaintActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private ImComplaintActivity target;

    private View btnImageView;
    private View btnReasonsView;
    private View btnSubmitView;

    @UiThread
    public ImComplaintActivity_ViewBinding(ImComplaintActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImComplaintActivity_ViewBinding(final ImComplaintActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field or method when the id is
        // absent or the view has the wrong type, instead of leaving a null.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.reasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'reasons'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_image, "method 'btn_image'");
        btnImageView = view;
        // Debouncing ignores a second click that arrives before the first one is handled, so a
        // quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_image();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reasons, "method 'btn_reasons'");
        btnReasonsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_reasons();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'btn_submit'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImComplaintActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.image = null;
        target.reasons = null;
        target.content = null;

        // Listeners are removed before the view references are dropped, so the buttons no longer
        // call into the activity.
        btnImageView.setOnClickListener(null);
        btnImageView = null;
        btnReasonsView.setOnClickListener(null);
        btnReasonsView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
