/*
 * Binds WebTrafficControlsActivity's title, right side text, progress bar and web container fields
 * from a root view, and sends clicks on both the right side text and the back view to the same
 * onClick(View), each through its own debouncing listener. unbind nulls the four fields, detaches
 * both listeners and throws on a second call.
 */
package com.norravex.bhs.activity.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class WebTrafficControlsActivity_ViewBinding implements Unbinder {
  private WebTrafficControlsActivity target;

  private View view7f090724;

  private View view7f0900fd;

  public WebTrafficControlsActivity_ViewBinding(WebTrafficControlsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebTrafficControlsActivity_ViewBinding(final WebTrafficControlsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // Looked up untyped because this view is kept as the rightSideTitle field and is also given a
    // listener; passing p0 lets onClick tell it apart from back by its id.
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webProgressbar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'webProgressbar'", ProgressBar.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    // Back gets a listener but no field, so view7f0900fd is the only reference unbind has for it.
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
    WebTrafficControlsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rightSideTitle = null;
    target.webProgressbar = null;
    target.webContainer = null;

    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
