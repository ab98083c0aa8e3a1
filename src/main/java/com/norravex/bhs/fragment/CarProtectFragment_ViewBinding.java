/*
 * Connects CarProtectFragment's fields and handlers to views in its inflated layout. Each required
 * view is found by id, cast to its declared type and stored on the fragment, and clickable ones
 * get a listener forwarding to the fragment's onClick, Onclick or radioButtonCheckChange. The
 * views carrying listeners are also held in this object's own fields, so unbind can remove those
 * listeners after nulling the fragment's fields. Construction needs the inflated layout, and
 * unbind may run only once.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;
import com.norravex.bhs.marqueeview.MarqueeView;

public class CarProtectFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a non-null value means the bindings are still live.
   */
  private CarProtectFragment target;

  /**
   * Keeps the change_position view so unbind can drop its click listener; each view7f field below
   * plays the same role for the view assigned to it in the constructor.
   */
  private View view7f090207;

  private View view7f0906d3;

  private View view7f090400;

  private View view7f0903ec;

  private View view7f0905e2;

  private View view7f090a1b;

  private View view7f090110;

  private View view7f090290;

  private View view7f09028f;

  private View view7f0901ed;

  private View view7f0901cb;

  private View view7f090213;

  private View view7f090a7d;

  private View view7f0905af;

  private View view7f0905ac;

  private View view7f090047;

  private View view7f0907b4;

  public CarProtectFragment_ViewBinding(final CarProtectFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener, so one lookup serves the
    // fragment field, the kept field and the listener.
    View view;
    target.amapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'amapView'", MapView.class);
    // The message names both the field and the method; findRequiredView puts it in the exception
    // thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.change_position, "field 'changePositionIm' and method 'onClick'");
    target.changePositionIm = Utils.castView(view, R.id.change_position, "field 'changePositionIm'", ImageView.class);
    view7f090207 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has run
    // again, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_Rescue_Process, "field 'query_Rescue_Process' and method 'onClick'");
    target.query_Rescue_Process = Utils.castView(view, R.id.query_Rescue_Process, "field 'query_Rescue_Process'", ImageView.class);
    view7f0906d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marqueeview = Utils.findRequiredViewAsType(source, R.id.marqueeview, "field 'marqueeview'", MarqueeView.class);
    target.layoutMarqueeview = Utils.findRequiredViewAsType(source, R.id.layout_marqueeview, "field 'layoutMarqueeview'", LinearLayout.class);
    // Stored as a plain View, so no cast is done and any view type with this id is accepted.
    target.bgTrafficControls = Utils.findRequiredView(source, R.id.bg_traffic_controls, "field 'bgTrafficControls'");
    view = Utils.findRequiredView(source, R.id.im_traffic_controls, "field 'imTrafficControls' and method 'onClick'");
    target.imTrafficControls = Utils.castView(view, R.id.im_traffic_controls, "field 'imTrafficControls'", ImageView.class);
    view7f090400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onClick'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marqueeviewTrafficControls = Utils.findRequiredViewAsType(source, R.id.marqueeview_traffic_controls, "field 'marqueeviewTrafficControls'", MarqueeView.class);
    target.layoutTrafficControls = Utils.findRequiredViewAsType(source, R.id.layout_traffic_controls, "field 'layoutTrafficControls'", LinearLayout.class);
    target.layoutMarqueeviewTwo = Utils.findRequiredViewAsType(source, R.id.layout_marqueeview_two, "field 'layoutMarqueeviewTwo'", LinearLayout.class);
    // Cast to LinearLayout; if the layout declares another type for this id, binding fails with an
    // exception.
    target.trafficControlsHint = Utils.findRequiredViewAsType(source, R.id.tv_traffic_controls_hint, "field 'trafficControlsHint'", LinearLayout.class);
    target.myPositionLayout = Utils.findRequiredViewAsType(source, R.id.my_position_layout, "field 'myPositionLayout'", LinearLayout.class);
    // myCarLayout is clickable as a whole LinearLayout, so a tap anywhere inside it reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.my_car_layout, "field 'myCarLayout' and method 'onClick'");
    target.myCarLayout = Utils.castView(view, R.id.my_car_layout, "field 'myCarLayout'", LinearLayout.class);
    view7f0905e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myFirstCarsetLayout = Utils.findRequiredViewAsType(source, R.id.first_carset_notify, "field 'myFirstCarsetLayout'", ImageView.class);
    target.myPositionAddressTv = Utils.findRequiredViewAsType(source, R.id.my_position_addressTv, "field 'myPositionAddressTv'", TextView.class);
    target.myCarAddressTv = Utils.findRequiredViewAsType(source, R.id.my_car_addressTv, "field 'myCarAddressTv'", TextView.class);
    target.myCarPlateTv = Utils.findRequiredViewAsType(source, R.id.my_car_plate, "field 'myCarPlateTv'", TextView.class);
    target.myCarSpeedTv = Utils.findRequiredViewAsType(source, R.id.my_car_speed, "field 'myCarSpeedTv'", TextView.class);
    target.functionLayout = Utils.findRequiredViewAsType(source, R.id.functionLayout, "field 'functionLayout'", LinearLayout.class);
    // unfoldIv and service_cb forward to Onclick with a capital O, a separate fragment method from
    // onClick.
    view = Utils.findRequiredView(source, R.id.unfoldIv, "field 'unfoldIv' and method 'Onclick'");
    target.unfoldIv = Utils.castView(view, R.id.unfoldIv, "field 'unfoldIv'", ImageView.class);
    view7f090a1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.myCarIv = Utils.findRequiredViewAsType(source, R.id.my_car_icon, "field 'myCarIv'", ImageView.class);
    target.myCarBrand = Utils.findRequiredViewAsType(source, R.id.my_car_brand, "field 'myCarBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baoxiuquanyiTv, "field 'baoxiuquanyiTv' and method 'onClick'");
    target.baoxiuquanyiTv = Utils.castView(view, R.id.baoxiuquanyiTv, "field 'baoxiuquanyiTv'", TextView.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daolujiuyuanTv1, "field 'daolujiuyuanTv1' and method 'onClick'");
    target.daolujiuyuanTv1 = Utils.castView(view, R.id.daolujiuyuanTv1, "field 'daolujiuyuanTv1'", TextView.class);
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daolujiuyuanTv, "field 'daolujiuyuanTv' and method 'onClick'");
    // daolujiuyuanTv is bound as an ImageView while daolujiuyuanTv1 above is a TextView; each cast
    // must match its own layout entry.
    target.daolujiuyuanTv = Utils.castView(view, R.id.daolujiuyuanTv, "field 'daolujiuyuanTv'", ImageView.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.daolujiuyuanTvTitle = Utils.findRequiredViewAsType(source, R.id.daolujiuyuanTvTitle, "field 'daolujiuyuanTvTitle'", ImageView.class);
    // This checkbox gets no fragment field; it is kept here only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.carinmap_traffic_cb, "method 'radioButtonCheckChange'");
    view7f0901ed = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam narrows the CompoundButton to CheckBox and throws if the view is some other
        // CompoundButton.
        target.radioButtonCheckChange(Utils.castParam(p0, "onCheckedChanged", 0, "radioButtonCheckChange", 0, CheckBox.class), p1);
      }
    });
    // This view and the five after it get no fragment field; they are found only to attach
    // onClick.
    view = Utils.findRequiredView(source, R.id.car_navigation_tv, "method 'onClick'");
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chefangshezhiTv, "method 'onClick'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingcheshujuTv, "method 'onClick'");
    view7f090a7d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morefunctionTv, "method 'onClick'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthlyDrivingReportTv, "method 'onClick'");
    view7f0905ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accidentReportTv, "method 'onClick'");
    view7f090047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // service_cb is handled as a plain View with a click listener, so its taps go to Onclick
    // rather than to a checked-change handler.
    view = Utils.findRequiredView(source, R.id.service_cb, "method 'Onclick'");
    view7f0907b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarProtectFragment target = this.target;
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled, so fragment code touching these views
    // after unbind sees null.
    target.amapView = null;
    target.changePositionIm = null;
    target.query_Rescue_Process = null;
    target.marqueeview = null;
    target.layoutMarqueeview = null;
    target.bgTrafficControls = null;
    target.imTrafficControls = null;
    target.imClose = null;
    target.marqueeviewTrafficControls = null;
    target.layoutTrafficControls = null;
    target.layoutMarqueeviewTwo = null;
    target.trafficControlsHint = null;
    target.myPositionLayout = null;
    target.myCarLayout = null;
    target.myFirstCarsetLayout = null;
    target.myPositionAddressTv = null;
    target.myCarAddressTv = null;
    target.myCarPlateTv = null;
    target.myCarSpeedTv = null;
    target.functionLayout = null;
    target.unfoldIv = null;
    target.myCarIv = null;
    target.myCarBrand = null;
    target.baoxiuquanyiTv = null;
    target.daolujiuyuanTv1 = null;
    target.daolujiuyuanTv = null;
    target.daolujiuyuanTvTitle = null;

    // Listeners are removed from the kept views so those views no longer hold the listeners, which
    // hold the fragment.
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f0905e2.setOnClickListener(null);
    view7f0905e2 = null;
    view7f090a1b.setOnClickListener(null);
    view7f090a1b = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    ((CompoundButton) view7f0901ed).setOnCheckedChangeListener(null);
    view7f0901ed = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090a7d.setOnClickListener(null);
    view7f090a7d = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f0905ac.setOnClickListener(null);
    view7f0905ac = null;
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
    view7f0907b4.setOnClickListener(null);
    view7f0907b4 = null;
  }
}
