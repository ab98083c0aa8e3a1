/*
 * Connects the views in OrderOnLineActivity's layout to its fields and its click handler, and
 * disconnects them again. The two-argument constructor looks up each required view under source,
 * casts it and stores it on target. Six views get a debouncing listener that forwards each click
 * to target.onClick; one of them, rightSideTitle, is also stored as a field. Each clickable view
 * is kept in its own view7f... field so that unbind can remove its listener later. The
 * one-argument constructor searches the activity's window decor view, so it must run after the
 * content view has been set.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;

/**
 * A non-null target means the binding is live; unbind sets it to null, which marks the binding as
 * used up.
 */
public class OrderOnLineActivity_ViewBinding implements Unbinder {
  private OrderOnLineActivity target;

  private View view7f090724;

  private View view7f0900fd;

  private View view7f0904e1;

  private View view7f0904c2;

  private View view7f0904f6;

  private View view7f0904f2;

  public OrderOnLineActivity_ViewBinding(OrderOnLineActivity target) {
    // The decor view is the search root, so every bound id must already be in the inflated layout,
    // or the required-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OrderOnLineActivity_ViewBinding(final OrderOnLineActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", ImageView.class);
    target.tvPlantNumber = Utils.findRequiredViewAsType(source, R.id.tv_plant_number, "field 'tvPlantNumber'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // rightSideTitle is both a field and a click source, so it is found once as a plain View and
    // then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    view7f090724 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come before the main thread
    // resets its shared enabled flag, so a fast double tap reaches onClick only once. All six
    // listeners here share that flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and the four layout views only produce clicks and have no field on target, so they are
    // found without a cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mileage, "method 'onClick'");
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_info, "method 'onClick'");
    view7f0904c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_to_navi, "method 'onClick'");
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderOnLineActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.title = null;
    target.imLogo = null;
    target.tvPlantNumber = null;
    target.tvMileage = null;
    target.tvAddress = null;
    target.recyclerview = null;
    target.tvServiceTime = null;
    target.edPhone = null;
    target.edDesc = null;
    target.scrollView = null;
    target.emptyView = null;
    target.rightSideTitle = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that capture target.
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
  }
}
