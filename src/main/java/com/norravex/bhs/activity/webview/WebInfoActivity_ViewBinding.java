/*
 * Connects WebInfoActivity's title, progress bar, web container and empty panel fields to views
 * under a root view, and routes clicks on the back view to onClick through a debouncing listener.
 * unbind nulls those four fields, detaches the listener and throws if the binding was already
 * cleared.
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
import com.norravex.bhs.widget.EmptyView;

public class WebInfoActivity_ViewBinding implements Unbinder {
  private WebInfoActivity target;

  private View view7f0900fd;

  public WebInfoActivity_ViewBinding(WebInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebInfoActivity_ViewBinding(final WebInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'progressBar'", ProgressBar.class);
    target.mContiner = Utils.findRequiredViewAsType(source, R.id.continer, "field 'mContiner'", FrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // The back view is not a field on the activity; it is kept in view7f0900fd only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.progressBar = null;
    target.mContiner = null;
    target.emptyView = null;

    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
