/*
 * Connects ChooseCouponsActivity to its layout: the constructor looks up six required views by id,
 * stores them in the activity's fields, and sends clicks on the back button and both tab buttons
 * to the activity's onClick through debouncing listeners. unbind reverses this, nulling the fields
 * and removing the three listeners; it works once and throws IllegalStateException on a second
 * call.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseCouponsActivity_ViewBinding implements Unbinder {
  private ChooseCouponsActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f0900fd;

  private View view7f0905f3;

  private View view7f0905f4;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  @UiThread
  public ChooseCouponsActivity_ViewBinding(ChooseCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCouponsActivity_ViewBinding(final ChooseCouponsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a changed layout
    // fails at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mydiscountIm1 = Utils.findRequiredViewAsType(source, R.id.mydiscount_im1, "field 'mydiscountIm1'", ImageView.class);
    target.mydiscountIm2 = Utils.findRequiredViewAsType(source, R.id.mydiscount_im2, "field 'mydiscountIm2'", ImageView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // All three click targets call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mydiscount_btn1, "method 'onClick'");
    view7f0905f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mydiscount_btn2, "method 'onClick'");
    view7f0905f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCouponsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.mydiscountIm1 = null;
    target.mydiscountIm2 = null;
    target.refreshlayout = null;
    target.emptyView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f0905f4.setOnClickListener(null);
    view7f0905f4 = null;
  }
}
