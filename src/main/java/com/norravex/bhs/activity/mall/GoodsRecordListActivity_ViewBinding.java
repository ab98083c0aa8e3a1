/*
 * Looks up the title, list and refresh layout under a root view and assigns them to the activity,
 * wires the back view to the activity's no-argument onClick(), and in unbind() clears those fields
 * and removes the listener.
 */
package com.norravex.bhs.activity.mall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the activity's title, list and refresh layout by id and routes clicks on back to onClick.
 */
public class GoodsRecordListActivity_ViewBinding implements Unbinder {
  private GoodsRecordListActivity target;

  private View viewBack;

  public GoodsRecordListActivity_ViewBinding(GoodsRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRecordListActivity_ViewBinding(final GoodsRecordListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // The back view has no field in the activity, so this class keeps it itself; unbind() needs it
    // to remove the listener.
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing listener drops a click that arrives before the main thread re-enables
    // clicking, so a fast double tap on back calls onClick() once.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsRecordListActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refreshlayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
