/*
 * ButterKnife binding for ReadEssayWebview1. It sets seven view fields on the activity and routes
 * clicks from five views to its single OnClick method through debouncing listeners. Every click
 * view is kept in this class so unbind can detach it. unbind nulls the fields and clears all five
 * listeners.
 */
package com.norravex.bhs.activity.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class ReadEssayWebview1_ViewBinding implements Unbinder {
  private ReadEssayWebview1 target;

  /**
   * These five references exist only for unbind; two of the views have no field on the activity at
   * all.
   */
  private View rightTv2View;

  private View forwordView;

  private View external_link_btnView;

  private View rlIvFunctionLeftView;

  private View closeIvView;

  /**
   * Binds against the window's decor view, so the layout must be set first.
   */
  public ReadEssayWebview1_ViewBinding(ReadEssayWebview1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadEssayWebview1_ViewBinding(final ReadEssayWebview1 target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebProgressbar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'mWebProgressbar'", ProgressBar.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    View view;
    // The view must exist and serves two roles: it is cast into the rightTv2 field, and its clicks
    // go to OnClick.
    view = Utils.findRequiredView(source, R.id.rightTv2, "field 'rightTv2' and method 'OnClick'");
    target.rightTv2 = Utils.castView(view, R.id.rightTv2, "field 'rightTv2'", TextView.class);
    rightTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forword, "field 'forword' and method 'OnClick'");
    target.forword = Utils.castView(view, R.id.forword, "field 'forword'", ImageView.class);
    forwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.text_message = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'text_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.external_link_btn, "field 'external_link_btn' and method 'OnClick'");
    target.external_link_btn = Utils.castView(view, R.id.external_link_btn, "field 'external_link_btn'", TextView.class);
    external_link_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Method-only binding: the view is required and clickable, but nothing is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_iv_function_left, "method 'OnClick'");
    rlIvFunctionLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'OnClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadEssayWebview1 target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWebProgressbar = null;
    target.webContainer = null;
    target.rightTv2 = null;
    target.forword = null;
    target.text_message = null;
    target.external_link_btn = null;

    // Listeners are cleared after the fields, using the references this class kept.
    rightTv2View.setOnClickListener(null);
    rightTv2View = null;
    forwordView.setOnClickListener(null);
    forwordView = null;
    external_link_btnView.setOnClickListener(null);
    external_link_btnView = null;
    rlIvFunctionLeftView.setOnClickListener(null);
    rlIvFunctionLeftView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
