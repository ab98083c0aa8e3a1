/*
 * Binds OrderCarListActivity's views. It finds title, recycler_view and refresh under a root view
 * and stores them in the activity's fields. It also routes clicks on the back view to onClick()
 * through a debouncing listener. unbind() clears those fields and detaches the listener, and it
 * may run only once.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCarListActivity_ViewBinding implements Unbinder {
  private OrderCarListActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view7f0902a5;

  /**
   * With no root given, the activity window's decor view is searched.
   */
  public OrderCarListActivity_ViewBinding(OrderCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCarListActivity_ViewBinding(final OrderCarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the view is missing or
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0902a5 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderCarListActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refresh = null;

    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
  }
}
