/*
 * Binds WebServiceActivity's title text and WebView to their layout views and routes taps on the
 * back view to the activity's no-argument onClick. unbind clears those fields and the listener and
 * throws if called twice.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class WebServiceActivity_ViewBinding implements Unbinder {
  private WebServiceActivity target;

  private View backView;

  @UiThread
  public WebServiceActivity_ViewBinding(WebServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebServiceActivity_ViewBinding(final WebServiceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webservice_view, "field 'webView'", WebView.class);
    // The back view is required but has no field in the activity; it is kept here only so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before cleanup so any later unbind fails at the check above.
    this.target = null;

    target.title = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
