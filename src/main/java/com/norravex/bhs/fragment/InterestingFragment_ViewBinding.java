/*
 * Binds InterestingFragment's recycler view and refresh layout from an inflated root view, and
 * unbind() clears them again. Each lookup fails if the id is absent or the view has another type.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.norravex.bhs.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterestingFragment_ViewBinding implements Unbinder {
  private InterestingFragment target;

  public InterestingFragment_ViewBinding(InterestingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InterestingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes any later unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
