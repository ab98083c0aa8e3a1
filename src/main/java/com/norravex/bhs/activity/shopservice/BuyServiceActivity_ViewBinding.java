/*
 * Butter Knife view binding for BuyServiceActivity. The constructor looks up each bound view in
 * the given root, stores it in the matching activity field, and attaches debouncing listeners that
 * forward clicks to onClick for the four clickable views. The one-argument constructor uses the
 * window's decor view as the root. unbind reverses all of this and may run only once.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class BuyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so that a second unbind throws.
   */
  private BuyServiceActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach those listeners.
   */
  private View chooseTimeLayoutView;
  private View chooseAreaView;
  private View couponLayoutView;
  private View btnCommitView;

  public BuyServiceActivity_ViewBinding(BuyServiceActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public BuyServiceActivity_ViewBinding(final BuyServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvChooseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_choose_coupon, "field 'tvChooseCoupon'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_kind, "field 'tvCarType'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.choose_time_layout, "field 'chooseTimeLayout' and method 'onClick'");
    target.chooseTimeLayout = Utils.castView(view, R.id.choose_time_layout, "field 'chooseTimeLayout'", RelativeLayout.class);
    chooseTimeLayoutView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // run the click that was just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.consigneeLayout = Utils.findRequiredViewAsType(source, R.id.consignee_layout, "field 'consigneeLayout'", LinearLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chooseAreaEt, "field 'chooseAreaEt' and method 'onClick'");
    target.chooseAreaEt = Utils.castView(view, R.id.chooseAreaEt, "field 'chooseAreaEt'", TextView.class);
    chooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailAddressEt = Utils.findRequiredViewAsType(source, R.id.detailAddressEt, "field 'detailAddressEt'", EditText.class);
    // coupon_layout and btn_commit have no activity field; they are found only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onClick'");
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyServiceActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbind.
    target.tvChooseTime = null;
    target.tvServiceName = null;
    target.tvMoney = null;
    target.tvChooseCoupon = null;
    target.tvPayMoney = null;
    target.tvCarType = null;
    target.chooseTimeLayout = null;
    target.consigneeLayout = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.chooseAreaEt = null;
    target.detailAddressEt = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // handlers.
    chooseTimeLayoutView.setOnClickListener(null);
    chooseTimeLayoutView = null;
    chooseAreaView.setOnClickListener(null);
    chooseAreaView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
