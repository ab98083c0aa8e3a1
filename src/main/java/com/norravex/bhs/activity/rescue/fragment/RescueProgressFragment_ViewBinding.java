/*
 * Copies the fragment's three layout views into its fields by id, and nulls them again on unbind.
 */
package com.norravex.bhs.activity.rescue.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RescueProgressFragment_ViewBinding implements Unbinder {
  private RescueProgressFragment target;

  @UiThread
  public RescueProgressFragment_ViewBinding(RescueProgressFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name appears in
    // the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rescue_loading = Utils.findRequiredViewAsType(source, R.id.rescue_loading, "field 'rescue_loading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RescueProgressFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rescue_loading = null;
  }
}
