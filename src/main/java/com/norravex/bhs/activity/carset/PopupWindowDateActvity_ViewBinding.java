/*
 * Connects PopupWindowDateActvity to its layout: each required view is looked up in source and
 * stored in the activity's fields. Clicks on tv_font, tv_next and ll_background are sent to the
 * activity's onClick. The click views are kept so that unbind can detach their listeners and null
 * every reference; unbind works only once.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class PopupWindowDateActvity_ViewBinding implements Unbinder {

    private PopupWindowDateActvity target;

    private View tvFontView;
    private View tvNextView;
    private View llBackgroundView;

    public PopupWindowDateActvity_ViewBinding(PopupWindowDateActvity target) {
        // Uses the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PopupWindowDateActvity_ViewBinding(final PopupWindowDateActvity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_font, "field 'tvFont' and method 'onClick'");
        target.tvFont = Utils.castView(view, R.id.tv_font, "field 'tvFont'", TextView.class);
        tvFontView = view;
        // Debounced listener forwarding to onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.line = Utils.findRequiredViewAsType(source, R.id.line_, "field 'line'", LinearLayout.class);
        target.vpDate = Utils.findRequiredViewAsType(source, R.id.vp_date, "field 'vpDate'", ViewPager.class);
        // ll_background is only a click target; no field receives it.
        view = Utils.findRequiredView(source, R.id.ll_background, "method 'onClick'");
        llBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PopupWindowDateActvity target = this.target;
        if (target == null) {
            // A second call fails here because the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFont = null;
        target.tvDate = null;
        target.tvNext = null;
        target.line = null;
        target.vpDate = null;

        // Removing the listeners stops the views from holding on to the activity.
        tvFontView.setOnClickListener(null);
        tvFontView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        llBackgroundView.setOnClickListener(null);
        llBackgroundView = null;

    }
}
