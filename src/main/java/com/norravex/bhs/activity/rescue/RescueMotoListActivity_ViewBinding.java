/*
 * Binds the vehicle picker's single RecyclerView to the activity's field and clears it again on
 * unbind. There are no click bindings.
 */
package com.norravex.bhs.activity.rescue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the vehicle list.
 */
public class RescueMotoListActivity_ViewBinding implements Unbinder {
  private RescueMotoListActivity target;

  public RescueMotoListActivity_ViewBinding(RescueMotoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescueMotoListActivity_ViewBinding(RescueMotoListActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no rescue_list view of RecyclerView type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rescue_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RescueMotoListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
