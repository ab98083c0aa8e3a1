/*
 * Butter Knife binding for CarServiceActivity. The constructor finds five views in the source
 * view, assigns two of them to the activity's fields, and gives each a debouncing click listener
 * that forwards to OnClick. unbind clears those fields and listeners and may run only once.
 */
package com.norravex.bhs.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class CarServiceActivity_ViewBinding implements Unbinder {
  private CarServiceActivity target;

  private View view2131296327;
  private View view2131298917;
  private View view2131297708;
  private View view2131296685;
  private View view2131296686;

  public CarServiceActivity_ViewBinding(CarServiceActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CarServiceActivity_ViewBinding(final CarServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. castView then checks
    // that the view is a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.accidentReportTv, "field 'accidentReportTv' and method 'OnClick'");
    target.accidentReportTv = Utils.castView(view, R.id.accidentReportTv, "field 'accidentReportTv'", TextView.class);
    // Kept so unbind can detach the listener later.
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatPushTv, "field 'wechatPushTv' and method 'OnClick'");
    target.wechatPushTv = Utils.castView(view, R.id.wechatPushTv, "field 'wechatPushTv'", TextView.class);
    view2131298917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Rows without a bound field only receive a click listener.
    view = Utils.findRequiredView(source, R.id.monthlyDrivingReportTv, "method 'OnClick'");
    view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carMessageTv, "method 'OnClick'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carPrivacyTv, "method 'OnClick'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarServiceActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accidentReportTv = null;
    target.wechatPushTv = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131298917.setOnClickListener(null);
    view2131298917 = null;
    view2131297708.setOnClickListener(null);
    view2131297708 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
