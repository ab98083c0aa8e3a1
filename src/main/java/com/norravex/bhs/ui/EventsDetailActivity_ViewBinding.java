/*
 * Binds EventsDetailActivity's refresh layout, list, comment input and send button from the given
 * root view, and routes send clicks to eventCommnt. The send view is kept in a field so that
 * unbind can detach its click listener after clearing the target's fields.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class EventsDetailActivity_ViewBinding implements Unbinder {
  private EventsDetailActivity target;

  private View sendTvView;

  public EventsDetailActivity_ViewBinding(EventsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventsDetailActivity_ViewBinding(final EventsDetailActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.event_commnt = Utils.findRequiredViewAsType(source, R.id.event_commnt, "field 'event_commnt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'eventCommnt'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow too closely on the
    // previous one, so a quick double tap calls eventCommnt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.eventCommnt(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EventsDetailActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.event_commnt = null;
    target.sendTv = null;

    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
