/*
 * Connects AddCarForScanActivity to its layout: each annotated field is looked up by id in the
 * source view, cast to its declared type and assigned to the activity. Six of those views also get
 * a debouncing click listener that forwards to the activity's onClick, and those views are kept in
 * fields of this class so that unbind can detach them later. unbind clears every assigned field
 * and listener and may run only once per binding.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class AddCarForScanActivity_ViewBinding implements Unbinder {
  private AddCarForScanActivity target;

  private View imgAddView;
  private View tvProvinceView;
  private View layoutVehicleTypeView;
  private View btnConfirmView;
  private View mRadioButtonYesView;
  private View mRadioButtonNoView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the activity's whole
   * content.
   */
  public AddCarForScanActivity_ViewBinding(AddCarForScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarForScanActivity_ViewBinding(final AddCarForScanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup carries a description of the field and method so that a missing or mistyped view
    // fails with a message naming them.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    // Repeated taps in quick succession are debounced before they reach the activity's onClick,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are only looked up and assigned, so no reference to them is
    // kept here.
    target.edCarNumber = Utils.findRequiredViewAsType(source, R.id.ed_car_number, "field 'edCarNumber'", EditText.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_vehicle_type, "field 'layoutVehicleType' and method 'onClick'");
    target.layoutVehicleType = Utils.castView(view, R.id.layout_vehicle_type, "field 'layoutVehicleType'", LinearLayout.class);
    layoutVehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edVinNumber = Utils.findRequiredViewAsType(source, R.id.ed_vin_number, "field 'edVinNumber'", EditText.class);
    target.edEngineNumber = Utils.findRequiredViewAsType(source, R.id.ed_engine_number, "field 'edEngineNumber'", EditText.class);
    target.cbCarPlant = Utils.findRequiredViewAsType(source, R.id.cb_car_plant, "field 'cbCarPlant'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutAdIm = Utils.findRequiredViewAsType(source, R.id.layout_ad_im, "field 'layoutAdIm'", LinearLayout.class);
    target.layoutPapersNumber = Utils.findRequiredViewAsType(source, R.id.layout_papers_number, "field 'layoutPapersNumber'", LinearLayout.class);
    target.edPapersNumber = Utils.findRequiredViewAsType(source, R.id.ed_papers_number, "field 'edPapersNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_yes, "field 'mRadioButtonYes' and method 'onClick'");
    target.mRadioButtonYes = Utils.castView(view, R.id.rb_yes, "field 'mRadioButtonYes'", RadioButton.class);
    mRadioButtonYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "field 'mRadioButtonNo' and method 'onClick'");
    target.mRadioButtonNo = Utils.castView(view, R.id.rb_no, "field 'mRadioButtonNo'", RadioButton.class);
    mRadioButtonNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.add_car_tips7 = Utils.findRequiredViewAsType(source, R.id.add_car_tips7, "field 'add_car_tips7'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCarForScanActivity target = this.target;
    // The target is cleared before the fields are released, so a second unbind call throws instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdd = null;
    target.tvProvince = null;
    target.edCarNumber = null;
    target.tvVehicleType = null;
    target.layoutVehicleType = null;
    target.edVinNumber = null;
    target.edEngineNumber = null;
    target.cbCarPlant = null;
    target.btnConfirm = null;
    target.layoutAdIm = null;
    target.layoutPapersNumber = null;
    target.edPapersNumber = null;
    target.mRadioButtonYes = null;
    target.mRadioButtonNo = null;
    target.add_car_tips7 = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    layoutVehicleTypeView.setOnClickListener(null);
    layoutVehicleTypeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    mRadioButtonYesView.setOnClickListener(null);
    mRadioButtonYesView = null;
    mRadioButtonNoView.setOnClickListener(null);
    mRadioButtonNoView = null;
  }
}
