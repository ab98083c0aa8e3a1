/*
 * Binds AddCarNewActivity's annotated fields to the views in its layout and routes taps to its
 * onClick. The constructor looks up each view by id, casts it to the field's type and assigns it.
 * For the eight clickable views it also keeps a reference and attaches a debouncing listener that
 * forwards to target.onClick. unbind reverses all of this: it clears the target, nulls every
 * field, detaches the listeners and drops the kept references, and a second call throws.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class AddCarNewActivity_ViewBinding implements Unbinder {
  private AddCarNewActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners from the same views
   * they were attached to.
   */
  private View backView;
  private View rightSideTitleView;
  private View layoutVehicleTypeView;
  private View tvProvinceView;
  private View layoutEngineHintView;
  private View layoutVinHintView;
  private View tvBindingObdView;
  private View btnSaveView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has
   * inflated the layout, or every required lookup fails.
   */
  public AddCarNewActivity_ViewBinding(AddCarNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarNewActivity_ViewBinding(final AddCarNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, instead
    // of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on a row or the save button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view without click handling is found and cast in one call and needs no kept reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    rightSideTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_vehicle_type, "field 'layoutVehicleType' and method 'onClick'");
    target.layoutVehicleType = Utils.castView(view, R.id.layout_vehicle_type, "field 'layoutVehicleType'", LinearLayout.class);
    layoutVehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCarNumber = Utils.findRequiredViewAsType(source, R.id.ed_car_number, "field 'edCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_engine_hint, "field 'layoutEngineHint' and method 'onClick'");
    target.layoutEngineHint = Utils.castView(view, R.id.layout_engine_hint, "field 'layoutEngineHint'", LinearLayout.class);
    layoutEngineHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edEngineNumber = Utils.findRequiredViewAsType(source, R.id.ed_engine_number, "field 'edEngineNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_vin_hint, "field 'layoutVinHint' and method 'onClick'");
    target.layoutVinHint = Utils.castView(view, R.id.layout_vin_hint, "field 'layoutVinHint'", LinearLayout.class);
    layoutVinHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edVinNumber = Utils.findRequiredViewAsType(source, R.id.ed_vin_number, "field 'edVinNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_obd, "field 'tvBindingObd' and method 'onClick'");
    target.tvBindingObd = Utils.castView(view, R.id.tv_binding_obd, "field 'tvBindingObd'", TextView.class);
    tvBindingObdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBindingObd = Utils.findRequiredViewAsType(source, R.id.layout_binding_obd, "field 'layoutBindingObd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCarNewActivity target = this.target;
    // Guards against unbinding twice: target is cleared right after this check, so any repeated
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.titleLayout = null;
    target.tvVehicleType = null;
    target.layoutVehicleType = null;
    target.tvProvince = null;
    target.edCarNumber = null;
    target.layoutEngineHint = null;
    target.edEngineNumber = null;
    target.layoutVinHint = null;
    target.edVinNumber = null;
    target.tvBindingObd = null;
    target.btnSave = null;
    target.layoutBindingObd = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    rightSideTitleView.setOnClickListener(null);
    rightSideTitleView = null;
    layoutVehicleTypeView.setOnClickListener(null);
    layoutVehicleTypeView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    layoutEngineHintView.setOnClickListener(null);
    layoutEngineHintView = null;
    layoutVinHintView.setOnClickListener(null);
    layoutVinHintView = null;
    tvBindingObdView.setOnClickListener(null);
    tvBindingObdView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
