/*
 * Connects the fragment's list, refresh layout and empty view fields to views in its inflated
 * layout and clears them again. The constructor looks up each view by id and required type, and
 * the lookup fails with the field name if a view is missing or of the wrong type. unbind sets the
 * fields back to null and throws IllegalStateException if called twice.
 */
package com.norravex.bhs.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResolvedFragment_ViewBinding implements Unbinder {
  private ResolvedFragment target;

  public ResolvedFragment_ViewBinding(ResolvedFragment target, View source) {
    this.target = target;

    target.mRvResolved = Utils.findRequiredViewAsType(source, R.id.rv_resolved, "field 'mRvResolved'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    ResolvedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind fails the null check
    // above.
    this.target = null;

    target.mRvResolved = null;
    target.mRefresh = null;
    target.mEmptyView = null;
  }
}
