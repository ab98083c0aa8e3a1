/*
 * Binds MapForAddressActivity's views and clicks for ButterKnife. The constructor finds each
 * required view under the source view and assigns it to the activity's fields. It routes clicks on
 * the confirm title, the back button and the address row to the activity's single onClick. unbind
 * reverses this once, setting the fields to null and removing the listeners.
 */
package com.norravex.bhs.activity.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;

public class MapForAddressActivity_ViewBinding implements Unbinder {
  private MapForAddressActivity target;

  private View rightSideTitleView;
  private View backView;
  private View layoutAddressView;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
   */
  public MapForAddressActivity_ViewBinding(MapForAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapForAddressActivity_ViewBinding(final MapForAddressActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A missing view makes the lookup throw, and the text passed names the field or method that
    // needed it for the error message.
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    rightSideTitleView = view;
    // Through DebouncingOnClickListener, a burst of rapid taps on one button reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapForAddressActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvAddress = null;
    target.rightSideTitle = null;
    target.mapView = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    rightSideTitleView.setOnClickListener(null);
    rightSideTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
  }
}
