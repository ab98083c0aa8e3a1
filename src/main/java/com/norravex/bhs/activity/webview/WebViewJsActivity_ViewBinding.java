/*
 * Connects WebViewJsActivity's container and progress bar fields to their views by id and sends
 * clicks on layout_back to the no-argument onClick through a debouncing listener. unbind clears
 * those fields and the listener and may be called only once.
 */
package com.norravex.bhs.activity.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class WebViewJsActivity_ViewBinding implements Unbinder {
  private WebViewJsActivity target;

  private View layoutBackView;

  @UiThread
  public WebViewJsActivity_ViewBinding(WebViewJsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewJsActivity_ViewBinding(final WebViewJsActivity target, View source) {
    this.target = target;

    View view;
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'progressBar'", ProgressBar.class);
    // layout_back has no field in the activity; it is only a click target, held here so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewJsActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.progressBar = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
