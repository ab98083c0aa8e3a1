/*
 * ButterKnife binding for FindCarWebViewActivity. The constructor finds each required view by id
 * and assigns it into the activity's fields; the left toolbar container is both a field and the
 * click source for onClick. unbind clears every field and detaches the click listener, and a
 * second unbind throws.
 */
package com.norravex.bhs.activity.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class FindCarWebViewActivity_ViewBinding implements Unbinder {
    private FindCarWebViewActivity target;

    private View view7f090735;

    public FindCarWebViewActivity_ViewBinding(FindCarWebViewActivity target) {
        // With no explicit root, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FindCarWebViewActivity_ViewBinding(final FindCarWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.mIvFunctionLeft = Utils.findRequiredViewAsType(source, R.id.iv_function_left, "field 'mIvFunctionLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_iv_function_left, "field 'mRlIvFunctionLeft' and method 'onClick'");
        // One lookup serves both the field and the click binding; castView checks that the view is
        // a RelativeLayout.
        target.mRlIvFunctionLeft = Utils.castView(view, R.id.rl_iv_function_left, "field 'mRlIvFunctionLeft'", RelativeLayout.class);
        view7f090735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the id check in onClick matches
                // rl_iv_function_left.
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'progressBar'", ProgressBar.class);
        target.webContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'webContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FindCarWebViewActivity target = this.target;
        // The target is set to null on the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFunctionLeft = null;
        target.mRlIvFunctionLeft = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.progressBar = null;
        target.webContainer = null;

        // Detaching the listener ensures later clicks cannot reach the unbound activity.
        view7f090735.setOnClickListener(null);
        view7f090735 = null;
    }
}
