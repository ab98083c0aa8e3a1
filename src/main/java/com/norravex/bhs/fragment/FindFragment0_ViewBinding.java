/*
 * Binds the five views that FindFragment0 marks with BindView from the fragment's root view, and
 * unbind nulls them again. The fragment's network callbacks test those nulls before touching the
 * views.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment0_ViewBinding implements Unbinder {
  private FindFragment0 target;

  public FindFragment0_ViewBinding(FindFragment0 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.publishIv = Utils.findRequiredViewAsType(source, R.id.publishIv, "field 'publishIv'", ImageView.class);
    target.btn_to_top = Utils.findRequiredViewAsType(source, R.id.btn_to_top, "field 'btn_to_top'", ImageView.class);
    target.findFragment1_loading = Utils.findRequiredViewAsType(source, R.id.findFragment1_loading, "field 'findFragment1_loading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment0 target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.publishIv = null;
    target.btn_to_top = null;
    target.findFragment1_loading = null;
  }
}
