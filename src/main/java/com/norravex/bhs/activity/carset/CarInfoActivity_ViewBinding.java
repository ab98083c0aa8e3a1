/*
 * Connects CarInfoActivity's annotated fields to views found under a root view and forwards clicks
 * on four views to its onClick. The one-argument constructor uses the activity window's decor view
 * as that root. Each required lookup fails with the quoted field or method description if the id
 * is missing or the view has the wrong type. unbind reverses this work by clearing the activity's
 * view fields and the click listeners, and it refuses to run a second time.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and used as the guard that makes unbinding work only once.
   */
  private CarInfoActivity target;

  /**
   * Kept only so unbind can detach the listeners from these four views.
   */
  private View viewTrafficViolationsInquiry;

  private View viewBack;

  private View viewSpeedSet;

  private View viewKmSet;

  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'carNumberTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
    target.kmTv = Utils.findRequiredViewAsType(source, R.id.km_tv, "field 'kmTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.lastTimeTv = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'lastTimeTv'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.traffic_violations_inquiry, "field 'trafficViolationsInquiry' and method 'onClick'");
    target.trafficViolationsInquiry = Utils.castView(view, R.id.traffic_violations_inquiry, "field 'trafficViolationsInquiry'", TextView.class);
    viewTrafficViolationsInquiry = view;
    // DebouncingOnClickListener drops further clicks that arrive before its posted re-enable runs,
    // and this applies across all debounced listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.fineTv = Utils.findRequiredViewAsType(source, R.id.fine_tv, "field 'fineTv'", TextView.class);
    target.deductMarksTv = Utils.findRequiredViewAsType(source, R.id.deduct_marks_tv, "field 'deductMarksTv'", TextView.class);
    target.unprocessedTv = Utils.findRequiredViewAsType(source, R.id.unprocessed_tv, "field 'unprocessedTv'", TextView.class);
    // Back has no field; it is looked up only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_set_tv, "method 'onClick'");
    viewSpeedSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.km_set_tv, "method 'onClick'");
    viewKmSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarInfoActivity target = this.target;
    // A second unbind call throws here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.carNumberTv = null;
    target.speedTv = null;
    target.kmTv = null;
    target.recyclerView = null;
    target.cityTv = null;
    target.lastTimeTv = null;
    target.trafficViolationsInquiry = null;
    target.scrollView = null;
    target.emptyView = null;
    target.fineTv = null;
    target.deductMarksTv = null;
    target.unprocessedTv = null;

    // Detaching the listeners means these views no longer hold the anonymous listeners, which
    // capture the activity.
    viewTrafficViolationsInquiry.setOnClickListener(null);
    viewTrafficViolationsInquiry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSpeedSet.setOnClickListener(null);
    viewSpeedSet = null;
    viewKmSet.setOnClickListener(null);
    viewKmSet = null;
  }
}
