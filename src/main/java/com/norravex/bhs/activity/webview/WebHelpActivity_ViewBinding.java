/*
 * Wires WebHelpActivity's title and web container fields from a root view, and binds clicks on the
 * back view to onClick through a debouncing listener; unbind clears those fields and that
 * listener, and throws if it is called twice.
 */
package com.norravex.bhs.activity.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class WebHelpActivity_ViewBinding implements Unbinder {
  private WebHelpActivity target;

  private View view7f0900fd;

  public WebHelpActivity_ViewBinding(WebHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebHelpActivity_ViewBinding(final WebHelpActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    // Only a listener is attached here and the back view is not stored on the activity, so this
    // binding's field is the only reference unbind has for detaching it.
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
    WebHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webContainer = null;

    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
