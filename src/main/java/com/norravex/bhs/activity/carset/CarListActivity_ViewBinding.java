/*
 * Connects CarListActivity's view fields to views under a root view, looked up by id, and sends
 * clicks on the add-car row and the back button to the activity's onClick through debouncing
 * listeners. unbind clears those fields and listeners, and it can run only once per binding.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarListActivity_ViewBinding implements Unbinder {
  private CarListActivity target;

  /**
   * Held so that unbind can remove the add-car row's click listener.
   */
  private View view7f09051b;

  private View view7f0900fd;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public CarListActivity_ViewBinding(CarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.mTvAddCar = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'mTvAddCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_car, "field 'mLlAddCar' and method 'onClick'");
    target.mLlAddCar = Utils.castView(view, R.id.ll_add_car, "field 'mLlAddCar'", RelativeLayout.class);
    view7f09051b = view;
    // The debouncing listener drops rapid repeated taps before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyView'", EmptyView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarListActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddCar = null;
    target.mLlAddCar = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRightSideTitle = null;
    target.mTitleLayout = null;
    target.emptyView = null;
    target.refreshlayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping the activity reachable through its
    // onClick.
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
