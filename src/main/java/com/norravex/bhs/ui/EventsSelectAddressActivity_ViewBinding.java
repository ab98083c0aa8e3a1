/*
 * Finds the keyword box, the result list and the refresh layout under a root view and assigns them
 * to an EventsSelectAddressActivity's fields. The one-argument constructor uses the activity
 * window's decor view as that root. unbind clears these three fields and its own target, and a
 * second call throws IllegalStateException.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EventsSelectAddressActivity_ViewBinding implements Unbinder {
  private EventsSelectAddressActivity target;

  public EventsSelectAddressActivity_ViewBinding(EventsSelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventsSelectAddressActivity_ViewBinding(EventsSelectAddressActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the view is missing or has the
    // wrong type.
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EventsSelectAddressActivity target = this.target;
    // Clearing target below makes a repeated unbind fail here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
