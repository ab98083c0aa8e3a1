/*
 * Connects AddCarActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on eight of them to target.onClick. Each lookup is required and fails immediately
 * if its id is missing from the layout. unbind undoes everything, after which the activity's view
 * fields are null.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private AddCarActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have already been cleared.
   */
  private View backView;
  private View rightSideTitleView;
  private View vehicleInformationLayoutView;
  private View plantNumberLayoutView;
  private View bindingObdLayoutView;
  private View llDeleteView;
  private View tvEngineNumberView;
  private View tvVinNumberView;

  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set. onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the field and method description in the
    // message. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // A debouncing listener suppresses rapid repeated clicks. All eight listeners forward to the
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling need only a combined lookup and cast.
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
    target.vehicleInformationTv = Utils.findRequiredViewAsType(source, R.id.vehicle_information_tv, "field 'vehicleInformationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_information_layout, "field 'vehicleInformationLayout' and method 'onClick'");
    target.vehicleInformationLayout = Utils.castView(view, R.id.vehicle_information_layout, "field 'vehicleInformationLayout'", LinearLayout.class);
    vehicleInformationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.plantNumberTv = Utils.findRequiredViewAsType(source, R.id.plant_number_tv, "field 'plantNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plant_number_layout, "field 'plantNumberLayout' and method 'onClick'");
    target.plantNumberLayout = Utils.castView(view, R.id.plant_number_layout, "field 'plantNumberLayout'", LinearLayout.class);
    plantNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields of the form are bound without listeners; only the views named in
    // onClick's annotation get one.
    target.ownerNameEd = Utils.findRequiredViewAsType(source, R.id.owner_name_ed, "field 'ownerNameEd'", EditText.class);
    target.engineNumberEd = Utils.findRequiredViewAsType(source, R.id.engine_number_ed, "field 'engineNumberEd'", EditText.class);
    target.vinNumberEd = Utils.findRequiredViewAsType(source, R.id.vin_number_ed, "field 'vinNumberEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_obd_layout, "field 'bindingObdLayout' and method 'onClick'");
    target.bindingObdLayout = Utils.castView(view, R.id.binding_obd_layout, "field 'bindingObdLayout'", LinearLayout.class);
    bindingObdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onClick'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_engine_number, "field 'tvEngineNumber' and method 'onClick'");
    target.tvEngineNumber = Utils.castView(view, R.id.tv_engine_number, "field 'tvEngineNumber'", TextView.class);
    tvEngineNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_number, "field 'tvVinNumber' and method 'onClick'");
    target.tvVinNumber = Utils.castView(view, R.id.tv_vin_number, "field 'tvVinNumber'", TextView.class);
    tvVinNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.engineLayout = Utils.findRequiredViewAsType(source, R.id.engine_layout, "field 'engineLayout'", LinearLayout.class);
    target.vinLayout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vinLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    // Clearing target before the fields makes a repeated or concurrent second call hit this guard
    // rather than clear things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.vehicleInformationTv = null;
    target.vehicleInformationLayout = null;
    target.plantNumberTv = null;
    target.plantNumberLayout = null;
    target.ownerNameEd = null;
    target.engineNumberEd = null;
    target.vinNumberEd = null;
    target.bindingObdLayout = null;
    target.mLlDelete = null;
    target.tvEngineNumber = null;
    target.tvVinNumber = null;
    target.engineLayout = null;
    target.vinLayout = null;

    // The listeners are removed through the views stored here, because the target's fields were
    // just set to null.
    backView.setOnClickListener(null);
    backView = null;
    rightSideTitleView.setOnClickListener(null);
    rightSideTitleView = null;
    vehicleInformationLayoutView.setOnClickListener(null);
    vehicleInformationLayoutView = null;
    plantNumberLayoutView.setOnClickListener(null);
    plantNumberLayoutView = null;
    bindingObdLayoutView.setOnClickListener(null);
    bindingObdLayoutView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    tvEngineNumberView.setOnClickListener(null);
    tvEngineNumberView = null;
    tvVinNumberView.setOnClickListener(null);
    tvVinNumberView = null;
  }
}
