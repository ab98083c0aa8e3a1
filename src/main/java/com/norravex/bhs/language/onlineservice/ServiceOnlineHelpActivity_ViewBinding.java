/*
 * Wires the activity's title and two text views from a root view and routes clicks on the back
 * view to the activity's onClick; unbind reverses this once, clearing the fields and the listener.
 */
package com.norravex.bhs.language.onlineservice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class ServiceOnlineHelpActivity_ViewBinding implements Unbinder {
  private ServiceOnlineHelpActivity target;

  private View view7f0900fd;

  public ServiceOnlineHelpActivity_ViewBinding(ServiceOnlineHelpActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOnlineHelpActivity_ViewBinding(final ServiceOnlineHelpActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    // The back view is kept in a field so unbind can later detach its click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceOnlineHelpActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text_1 = null;
    target.text_2 = null;

    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
