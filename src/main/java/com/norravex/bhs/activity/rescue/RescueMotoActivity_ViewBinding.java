/*
 * Connects the rescue screen's layout to RescueMotoActivity. Fourteen views are looked up and
 * assigned to its fields, and nine of them get a debounced listener that forwards the clicked view
 * to the activity's OnClick. The nine are kept in an array so unbind can detach exactly those
 * listeners before it nulls the fields. car_logo, car_model, car_number, detail_loading and the
 * map view are bound without listeners.
 */
package com.norravex.bhs.activity.rescue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;

/**
 * Binds the rescue screen's vehicle, location, call buttons and map by id and routes their clicks
 * to OnClick.
 */
public class RescueMotoActivity_ViewBinding implements Unbinder {
  private RescueMotoActivity target;

  /**
   * Holds the nine click views so unbind can reach them without relying on the activity's fields
   * still pointing at them.
   */
  private View[] clickViews;

  public RescueMotoActivity_ViewBinding(RescueMotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescueMotoActivity_ViewBinding(final RescueMotoActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.car_fuwuhan = Utils.findRequiredViewAsType(source, R.id.car_fuwuhan, "field 'car_fuwuhan'", TextView.class);
    target.car_logo = Utils.findRequiredViewAsType(source, R.id.car_logo, "field 'car_logo'", ImageView.class);
    target.car_model = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'car_model'", TextView.class);
    target.car_number = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'car_number'", TextView.class);
    target.checked_injured = Utils.findRequiredViewAsType(source, R.id.checked_injured, "field 'checked_injured'", ImageView.class);
    target.unchecked_injured = Utils.findRequiredViewAsType(source, R.id.unchecked_injured, "field 'unchecked_injured'", ImageView.class);
    target.location_txt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'location_txt'", TextView.class);
    target.detail_loading = Utils.findRequiredViewAsType(source, R.id.detail_loading, "field 'detail_loading'", FrameLayout.class);
    target.post_call = Utils.findRequiredViewAsType(source, R.id.post_call, "field 'post_call'", TextView.class);
    target.post_call1 = Utils.findRequiredViewAsType(source, R.id.post_call1, "field 'post_call1'", TextView.class);
    target.rescue_progress_btn = Utils.findRequiredViewAsType(source, R.id.rescue_progress_btn, "field 'rescue_progress_btn'", TextView.class);
    target.car_listview = Utils.findRequiredViewAsType(source, R.id.car_listview, "field 'car_listview'", ImageView.class);
    // The field name and the layout id differ here: aMapView is bound from the bmapView id.
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'aMapView'", MapView.class);
    // Built only after every field is assigned. Built any earlier, it would hold nulls, and
    // setOnClickListener in the loop would throw.
    clickViews = new View[]{target.post_call1, target.post_call, target.checked_injured, target.unchecked_injured,
        target.back, target.location_txt, target.rescue_progress_btn, target.car_listview, target.car_fuwuhan};
    for (View view : clickViews) {
      // Each view gets its own listener, but all of them call the same OnClick. The passed view is
      // OnClick's only hint of which control fired.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    RescueMotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed through the array before the fields are nulled. The array is then
    // nulled too, so a released binding holds none of the views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    target.back = null;
    target.car_fuwuhan = null;
    target.car_logo = null;
    target.car_model = null;
    target.car_number = null;
    target.checked_injured = null;
    target.unchecked_injured = null;
    target.location_txt = null;
    target.detail_loading = null;
    target.post_call = null;
    target.post_call1 = null;
    target.rescue_progress_btn = null;
    target.car_listview = null;
    target.aMapView = null;
  }
}
