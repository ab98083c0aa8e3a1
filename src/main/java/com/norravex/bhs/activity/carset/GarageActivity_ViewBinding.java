/*
 * Connects GarageActivity's @BindView fields and its @OnClick handler to the views of its layout,
 * and undoes that in unbind. The constructor finds each view by id, casts it to the field's type
 * and stores it on the target. The six clickable views each get a debouncing listener that
 * forwards to target.onClick, and they are also kept here so unbind can detach those listeners.
 * unbind clears every field and listener once; a second call throws.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;

public class GarageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private GarageActivity target;

  /**
   * The clickable views are kept here as well, because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View backClickView;
  private View rightSideTitleClickView;
  private View layoutBindingShopClickView;
  private View layoutBindingObdClickView;
  private View btnEditClickView;
  private View tvMoreCarInfoClickView;

  public GarageActivity_ViewBinding(GarageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GarageActivity_ViewBinding(final GarageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    // Every click goes through the single onClick, which switches on the view id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that are not clickable are found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    rightSideTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvPlantNumber = Utils.findRequiredViewAsType(source, R.id.tv_plant_number, "field 'tvPlantNumber'", TextView.class);
    target.tvEngineNumber = Utils.findRequiredViewAsType(source, R.id.tv_engine_number, "field 'tvEngineNumber'", TextView.class);
    target.tvVinNumber = Utils.findRequiredViewAsType(source, R.id.tv_vin_number, "field 'tvVinNumber'", TextView.class);
    target.tvBindingShop = Utils.findRequiredViewAsType(source, R.id.tv_binding_shop, "field 'tvBindingShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_binding_shop, "field 'layoutBindingShop' and method 'onClick'");
    target.layoutBindingShop = Utils.castView(view, R.id.layout_binding_shop, "field 'layoutBindingShop'", LinearLayout.class);
    layoutBindingShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBindingObd = Utils.findRequiredViewAsType(source, R.id.tv_binding_obd, "field 'tvBindingObd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_binding_obd, "field 'layoutBindingObd' and method 'onClick'");
    target.layoutBindingObd = Utils.castView(view, R.id.layout_binding_obd, "field 'layoutBindingObd'", LinearLayout.class);
    layoutBindingObdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_car_info, "field 'tvMoreCarInfo' and method 'onClick'");
    target.tvMoreCarInfo = Utils.castView(view, R.id.tv_more_car_info, "field 'tvMoreCarInfo'", TextView.class);
    tvMoreCarInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    GarageActivity target = this.target;
    // A second unbind finds target null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no references to its views after unbinding.
    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.tvVehicleType = null;
    target.tvPlantNumber = null;
    target.tvEngineNumber = null;
    target.tvVinNumber = null;
    target.tvBindingShop = null;
    target.layoutBindingShop = null;
    target.tvBindingObd = null;
    target.layoutBindingObd = null;
    target.btnEdit = null;
    target.tvMoreCarInfo = null;
    target.tvShopName = null;
    target.mEmptyView = null;
    target.mScrollView = null;

    // Listeners are removed from the saved views. Each anonymous listener holds the target, so
    // leaving it in place would keep the activity reachable from those views.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightSideTitleClickView.setOnClickListener(null);
    rightSideTitleClickView = null;
    layoutBindingShopClickView.setOnClickListener(null);
    layoutBindingShopClickView = null;
    layoutBindingObdClickView.setOnClickListener(null);
    layoutBindingObdClickView = null;
    btnEditClickView.setOnClickListener(null);
    btnEditClickView = null;
    tvMoreCarInfoClickView.setOnClickListener(null);
    tvMoreCarInfoClickView = null;
  }
}
