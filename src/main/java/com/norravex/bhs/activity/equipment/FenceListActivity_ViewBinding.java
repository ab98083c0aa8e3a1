/*
 * Binds FenceListActivity's loading overlay, list and refresh layout from its view tree and nulls
 * them again on unbind. No click listeners are attached, so unbind only clears fields, and it
 * throws if called a second time.
 */
package com.norravex.bhs.activity.equipment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FenceListActivity_ViewBinding implements Unbinder {
  private FenceListActivity target;

  public FenceListActivity_ViewBinding(FenceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FenceListActivity_ViewBinding(FenceListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id, so all three fields are non-null once
    // construction finishes.
    target.detail_loading = Utils.findRequiredViewAsType(source, R.id.detail_loading, "field 'detail_loading'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FenceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail_loading = null;
    target.recyclerView = null;
    target.refreshlayout = null;
  }
}
