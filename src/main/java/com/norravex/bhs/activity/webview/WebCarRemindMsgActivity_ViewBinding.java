/*
 * Binds the views of WebCarRemindMsgActivity under a root view into the activity's fields, and
 * sends clicks on the left function area to the activity's onClick through a debouncing listener.
 * unbind reverses this by nulling each bound field and detaching that listener, and it can succeed
 * only once per binding.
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

public class WebCarRemindMsgActivity_ViewBinding implements Unbinder {
  private WebCarRemindMsgActivity target;

  /**
   * Kept only so unbind can remove the click listener set below; the other views need no reference
   * here.
   */
  private View view7f090735;

  public WebCarRemindMsgActivity_ViewBinding(WebCarRemindMsgActivity target) {
    // Uses the window's decor view as the root, so every required id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WebCarRemindMsgActivity_ViewBinding(final WebCarRemindMsgActivity target,
      View source) {
    this.target = target;

    View view;
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'progressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvFunctionLeft = Utils.findRequiredViewAsType(source, R.id.iv_function_left, "field 'mIvFunctionLeft'", ImageView.class);
    // Looked up untyped first because the same view is stored as a RelativeLayout field and also
    // given the click listener; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.rl_iv_function_left, "field 'mRlIvFunctionLeft' and method 'onClick'");
    target.mRlIvFunctionLeft = Utils.castView(view, R.id.rl_iv_function_left, "field 'mRlIvFunctionLeft'", RelativeLayout.class);
    view7f090735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebCarRemindMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.progressBar = null;
    target.mToolbar = null;
    target.mIvFunctionLeft = null;
    target.mRlIvFunctionLeft = null;
    target.mTvTitle = null;

    view7f090735.setOnClickListener(null);
    view7f090735 = null;
  }
}
