/*
 * ButterKnife binding for PaymentWebViewActivity. The constructor finds each required view in
 * source, casts it, stores it on the activity, and gives the back-button area a debouncing
 * listener that forwards to onClick. unbind nulls those fields and detaches the listener. webView
 * is not bound here because the activity creates it in code.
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

public class PaymentWebViewActivity_ViewBinding implements Unbinder {
  private PaymentWebViewActivity target;

  private View rlIvFunctionLeftView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the layout lacks the id, so a renamed view fails at bind time
   * rather than later.
   */
  public PaymentWebViewActivity_ViewBinding(final PaymentWebViewActivity target, View source) {
    this.target = target;

    target.mIvFunctionLeft = Utils.findRequiredViewAsType(source, R.id.iv_function_left, "field 'mIvFunctionLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_iv_function_left, "field 'mRlIvFunctionLeft' and method 'onClick'");
    target.mRlIvFunctionLeft = Utils.castView(view, R.id.rl_iv_function_left, "field 'mRlIvFunctionLeft'", RelativeLayout.class);
    // Kept only so unbind can detach the listener.
    rlIvFunctionLeftView = view;
    // The debouncing listener ignores clicks arriving too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    PaymentWebViewActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunctionLeft = null;
    target.mRlIvFunctionLeft = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.progressBar = null;
    target.webContainer = null;

    // Removing the listener stops the view from keeping the activity reachable.
    rlIvFunctionLeftView.setOnClickListener(null);
    rlIvFunctionLeftView = null;
  }
}
