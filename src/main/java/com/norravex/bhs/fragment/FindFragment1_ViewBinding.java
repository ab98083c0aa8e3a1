/*
 * Assigns FindFragment1's bound view fields. The constructor finds each view by id under source
 * and casts it to the field's type; findRequiredViewAsType throws if the view is missing or of the
 * wrong type. unbind nulls the same five fields and drops the target. A second unbind call throws,
 * so it must run once per binding. The null checks in FindFragment1 depend on these fields going
 * back to null.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment1_ViewBinding implements Unbinder {
  private FindFragment1 target;

  /**
   * Each id must exist in the fragment's layout; otherwise the lookup throws while the view is
   * being bound.
   */
  public FindFragment1_ViewBinding(FindFragment1 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.findFragment1_loading = Utils.findRequiredViewAsType(source, R.id.findFragment1_loading, "field 'findFragment1_loading'", FrameLayout.class);
    target.nowGuanggaoState = Utils.findRequiredViewAsType(source, R.id.now_guanggao_state, "field 'nowGuanggaoState'", TextView.class);
    target.f0_rootview = Utils.findRequiredViewAsType(source, R.id.f0_rootview, "field 'f0_rootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment1 target = this.target;
    // The target is cleared on the first call, so calling unbind again is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.findFragment1_loading = null;
    target.nowGuanggaoState = null;
    target.f0_rootview = null;
  }
}
