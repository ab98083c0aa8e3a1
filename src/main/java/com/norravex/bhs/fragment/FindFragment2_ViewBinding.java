/*
 * Assigns FindFragment2's five bound view fields. The constructor looks up each id under source
 * and casts it to the field's type; findRequiredViewAsType throws when a view is absent or has the
 * wrong type. unbind sets the same fields back to null and releases the target. A repeated unbind
 * throws, so each binding is cleared exactly once. FindFragment2's null checks rely on this reset.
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

public class FindFragment2_ViewBinding implements Unbinder {
  private FindFragment2 target;

  /**
   * The ids are the same as FindFragment1's, and each must exist in the inflated layout or binding
   * fails.
   */
  public FindFragment2_ViewBinding(FindFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.findFragment1_loading = Utils.findRequiredViewAsType(source, R.id.findFragment1_loading, "field 'findFragment1_loading'", FrameLayout.class);
    target.nowGuanggaoState = Utils.findRequiredViewAsType(source, R.id.now_guanggao_state, "field 'nowGuanggaoState'", TextView.class);
    target.f0_rootview = Utils.findRequiredViewAsType(source, R.id.f0_rootview, "field 'f0_rootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment2 target = this.target;
    // The first unbind clears the target, so a second call is rejected with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.findFragment1_loading = null;
    target.nowGuanggaoState = null;
    target.f0_rootview = null;
  }
}
