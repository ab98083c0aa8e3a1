/*
 * Binds the widgets of the car reminder settings screen onto fields of a CarRemindSetActivity and
 * sends taps on twelve views to that activity's single onClick(View) method. Everything is wired
 * in one pass in the constructor. The activity's fields are usable only after that pass and until
 * unbind. unbind clears every activity field, detaches each listener and drops the retained views,
 * and it may run only once per binding.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarRemindSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that this binding has already been
   * released.
   */
  private CarRemindSetActivity target;

  /**
   * Each of the twelve View fields holds a clicked view only so that unbind can detach its
   * listener. Three of these views have no activity field, so these private fields are their only
   * reference.
   */
  private View fortificationView;

  private View speedAlarmToggleView;

  private View alarmSpeedLayoutView;

  private View powerOffAlarmToggleView;

  private View chooseCarLayoutView;

  private View trafficControlsToggleView;

  private View separationLayoutView;

  private View fenceLayoutView;

  private View wechatLayoutView;

  private View burglarAlarmView;

  private View vibrationAlarmView;

  private View lowPowerOffView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has called
   * setContentView; otherwise every required lookup fails.
   */
  public CarRemindSetActivity_ViewBinding(CarRemindSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from the source tree or the view has another
   * class. A failure partway through leaves the fields bound before it still set on the activity.
   */
  public CarRemindSetActivity_ViewBinding(final CarRemindSetActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string is used only to describe the field in the exception message when the
    // lookup or cast fails.
    target.plantNumber = Utils.findRequiredViewAsType(source, R.id.plant_number, "field 'plantNumber'", TextView.class);
    target.plant_alias = Utils.findRequiredViewAsType(source, R.id.plant_alias, "field 'plant_alias'", TextView.class);
    // For views that have both a field and a click handler, the view is found once, cast for the
    // field, and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.toggle_fortification, "field 'toggleFortification' and method 'onClick'");
    target.toggleFortification = Utils.castView(view, R.id.toggle_fortification, "field 'toggleFortification'", ToggleButton.class);
    fortificationView = view;
    // Every debounced handler forwards to the same target.onClick(View), so the activity must tell
    // the taps apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.alarmTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_burglar_alarm_time, "field 'alarmTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toggle_speed_alarm, "field 'toggleSpeedAlarm' and method 'onClick'");
    target.toggleSpeedAlarm = Utils.castView(view, R.id.toggle_speed_alarm, "field 'toggleSpeedAlarm'", ToggleButton.class);
    speedAlarmToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.alarmSpeedTv = Utils.findRequiredViewAsType(source, R.id.alarm_speed_tv, "field 'alarmSpeedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alarm_speed_layout, "field 'alarmSpeedLayout' and method 'onClick'");
    target.alarmSpeedLayout = Utils.castView(view, R.id.alarm_speed_layout, "field 'alarmSpeedLayout'", RelativeLayout.class);
    alarmSpeedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_power_off_alarm, "field 'togglePowerOffAlarm' and method 'onClick'");
    target.togglePowerOffAlarm = Utils.castView(view, R.id.toggle_power_off_alarm, "field 'togglePowerOffAlarm'", ToggleButton.class);
    powerOffAlarmToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.speedAlarm = Utils.findRequiredViewAsType(source, R.id.speed_alarm, "field 'speedAlarm'", TextView.class);
    target.layoutPowerOff = Utils.findRequiredViewAsType(source, R.id.layout_power_off, "field 'layoutPowerOff'", RelativeLayout.class);
    target.layoutDisplacementAlarm = Utils.findRequiredViewAsType(source, R.id.layout_displacement_alarm, "field 'layoutDisplacementAlarm'", LinearLayout.class);
    target.layoutDriving = Utils.findRequiredViewAsType(source, R.id.layout_driving, "field 'layoutDriving'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_car, "field 'layoutChooseCar' and method 'onClick'");
    target.layoutChooseCar = Utils.castView(view, R.id.layout_choose_car, "field 'layoutChooseCar'", RelativeLayout.class);
    chooseCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.layoutCollision = Utils.findRequiredViewAsType(source, R.id.layout_collision, "field 'layoutCollision'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toggle_traffic_controls, "field 'toggleTrafficControls' and method 'onClick'");
    target.toggleTrafficControls = Utils.castView(view, R.id.toggle_traffic_controls, "field 'toggleTrafficControls'", ToggleButton.class);
    trafficControlsToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.trafficLayout = Utils.findRequiredViewAsType(source, R.id.layout_traffic_controls, "field 'trafficLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.separation_alarmLayout, "field 'separationLayout' and method 'onClick'");
    target.separationLayout = Utils.castView(view, R.id.separation_alarmLayout, "field 'separationLayout'", RelativeLayout.class);
    separationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronic_fence_setLayout, "field 'electronic_fence_setLayout' and method 'onClick'");
    target.electronic_fence_setLayout = Utils.castView(view, R.id.electronic_fence_setLayout, "field 'electronic_fence_setLayout'", LinearLayout.class);
    fenceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.my_car_icon = Utils.findRequiredViewAsType(source, R.id.my_car_icon, "field 'my_car_icon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_noty_layout, "field 'wechat_noty_layout' and method 'onClick'");
    target.wechat_noty_layout = Utils.castView(view, R.id.wechat_noty_layout, "field 'wechat_noty_layout'", RelativeLayout.class);
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on the views are click-only: they receive a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.layout_burglar_alarm, "method 'onClick'");
    burglarAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vibration_alarm_setLayout, "method 'onClick'");
    vibrationAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.low_power_off, "method 'onClick'");
    lowPowerOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so that the field can be cleared before any other work
    // is done.
    CarRemindSetActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even if the activity object
    // outlives its layout.
    target.plantNumber = null;
    target.plant_alias = null;
    target.toggleFortification = null;
    target.alarmTimeTv = null;
    target.toggleSpeedAlarm = null;
    target.alarmSpeedTv = null;
    target.alarmSpeedLayout = null;
    target.togglePowerOffAlarm = null;
    target.speedAlarm = null;
    target.layoutPowerOff = null;
    target.layoutDisplacementAlarm = null;
    target.layoutDriving = null;
    target.layoutChooseCar = null;
    target.scrollView = null;
    target.emptyView = null;
    target.layoutCollision = null;
    target.toggleTrafficControls = null;
    target.trafficLayout = null;
    target.separationLayout = null;
    target.electronic_fence_setLayout = null;
    target.my_car_icon = null;
    target.wechat_noty_layout = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // reference is dropped. Otherwise the view would keep the activity reachable.
    fortificationView.setOnClickListener(null);
    fortificationView = null;
    speedAlarmToggleView.setOnClickListener(null);
    speedAlarmToggleView = null;
    alarmSpeedLayoutView.setOnClickListener(null);
    alarmSpeedLayoutView = null;
    powerOffAlarmToggleView.setOnClickListener(null);
    powerOffAlarmToggleView = null;
    chooseCarLayoutView.setOnClickListener(null);
    chooseCarLayoutView = null;
    trafficControlsToggleView.setOnClickListener(null);
    trafficControlsToggleView = null;
    separationLayoutView.setOnClickListener(null);
    separationLayoutView = null;
    fenceLayoutView.setOnClickListener(null);
    fenceLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    burglarAlarmView.setOnClickListener(null);
    burglarAlarmView = null;
    vibrationAlarmView.setOnClickListener(null);
    vibrationAlarmView = null;
    lowPowerOffView.setOnClickListener(null);
    lowPowerOffView = null;
  }
}
