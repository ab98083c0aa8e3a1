/*
 * Looks up the fence screen's map view, plate label and add label under a root view, stores them
 * in the activity's fields, sends clicks on the add label to the activity's onClick(View), and
 * undoes all of this in unbind().
 */
package com.norravex.bhs.activity.equipment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;

/**
 * Binds the map, plate and add button; the add click goes to onClick().
 */
public class ElectronicFenceActivity_ViewBinding implements Unbinder {
  private ElectronicFenceActivity target;

  private View addView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ElectronicFenceActivity_ViewBinding(ElectronicFenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicFenceActivity_ViewBinding(final ElectronicFenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change fails here rather than later.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.fence_car_number, "field 'carNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fence_add, "field 'fenceAddTv' and method 'onClick'");
    target.fenceAddTv = Utils.castView(view, R.id.fence_add, "field 'fenceAddTv'", TextView.class);
    // Kept here as well because unbind() nulls the activity's field but still needs this view to
    // remove its listener.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicFenceActivity target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.carNumberTv = null;
    target.fenceAddTv = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
