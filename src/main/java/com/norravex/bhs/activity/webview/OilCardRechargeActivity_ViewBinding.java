/*
 * Connects OilCardRechargeActivity's views, found under a root view, to its fields, sends clicks
 * on three of them to its OnClick method, and undoes all of this on unbind. The constructor looks
 * up each view by id and fails if one is missing or has the wrong type. unbind clears the
 * activity's fields, removes the listeners and nulls this object's own view references, and it can
 * run only once.
 */
package com.norravex.bhs.activity.webview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class OilCardRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private OilCardRechargeActivity target;

  /**
   * The view holders are kept only so unbind can detach their click listeners.
   */
  private View rightTv2View;

  private View closeIvView;

  private View rlIvFunctionLeftView;

  public OilCardRechargeActivity_ViewBinding(OilCardRechargeActivity target) {
    // The one-argument form binds against the activity window's full decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OilCardRechargeActivity_ViewBinding(final OilCardRechargeActivity target, View source) {
    this.target = target;

    target.mIvFunctionLeft = Utils.findRequiredViewAsType(source, R.id.iv_function_left, "field 'mIvFunctionLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebProgressbar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'mWebProgressbar'", ProgressBar.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rightTv2, "field 'rightTv2' and method 'OnClick'");
    target.rightTv2 = Utils.castView(view, R.id.rightTv2, "field 'rightTv2'", TextView.class);
    rightTv2View = view;
    // ButterKnife's debouncing listener passes each click to OnClick and ignores further clicks
    // that arrive right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'OnClick'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.text_message = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'text_message'", TextView.class);
    target.testBtn = Utils.findRequiredViewAsType(source, R.id.test, "field 'testBtn'", Button.class);
    // This view is bound only for its click and has no field on the activity, so the holder below
    // is the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_iv_function_left, "method 'OnClick'");
    rlIvFunctionLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OilCardRechargeActivity target = this.target;
    // A repeated unbind fails here, before it reaches the view holders that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunctionLeft = null;
    target.mTvTitle = null;
    target.mWebProgressbar = null;
    target.webContainer = null;
    target.rightTv2 = null;
    target.closeIv = null;
    target.text_message = null;
    target.testBtn = null;

    // Removing the listeners means the views no longer reach the activity through their click
    // handlers.
    rightTv2View.setOnClickListener(null);
    rightTv2View = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    rlIvFunctionLeftView.setOnClickListener(null);
    rlIvFunctionLeftView = null;
  }
}
