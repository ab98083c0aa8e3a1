/*
 * Fills CarServerActivity's recycler and refresh-layout fields with views looked up by ID in a
 * source view, which defaults to the window's decor view, and nulls them on unbind.
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.norravex.bhs.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarServerActivity_ViewBinding implements Unbinder {
  private CarServerActivity target;

  public CarServerActivity_ViewBinding(CarServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarServerActivity_ViewBinding(CarServerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarServerActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
