/*
 * Connects a NaviToShopActivity to its layout. The constructor looks up the distance, address,
 * shop name, opening time and map views by id and stores them in the activity's fields. It also
 * wires the navigation icon, the call row and the back button to the activity's onClick through
 * debouncing listeners. The three clicked views are kept in fields so unbind can later detach
 * their listeners and clear every reference, after which this binding cannot be used again.
 */
package com.norravex.bhs.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;

public class NaviToShopActivity_ViewBinding implements Unbinder {
  private NaviToShopActivity target;

  private View view7f0905fe;

  private View view7f09019d;

  private View view7f0900fd;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set; before that, the required lookups fail.
   */
  public NaviToShopActivity_ViewBinding(NaviToShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NaviToShopActivity_ViewBinding(final NaviToShopActivity target, View source) {
    this.target = target;

    View view;
    target.shopDistanceTv = Utils.findRequiredViewAsType(source, R.id.poisearch_distance, "field 'shopDistanceTv'", TextView.class);
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.poisearch_address, "field 'shopAddressTv'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error; the same view is then cast for the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClick'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", ImageView.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.shopTime = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_layout, "field 'callLayout' and method 'onClick'");
    target.callLayout = Utils.castView(view, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'aMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NaviToShopActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopDistanceTv = null;
    target.shopAddressTv = null;
    target.navigation = null;
    target.tvShopname = null;
    target.shopTime = null;
    target.callLayout = null;
    target.aMapView = null;

    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
