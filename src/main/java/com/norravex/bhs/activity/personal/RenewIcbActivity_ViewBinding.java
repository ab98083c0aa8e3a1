/*
 * Wires RenewIcbActivity to its layout for ButterKnife: the constructor looks up each bound id
 * under a root view, stores the view in the activity's field, and hooks the back, right title and
 * pay views to the activity's onViewClicked. The three clickable views are also kept in fields
 * here so that unbind can detach their listeners. unbind reverses all of this exactly once: it
 * clears the target reference, nulls every bound field on the activity and removes the three click
 * listeners.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class RenewIcbActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RenewIcbActivity target;

  /**
   * These three fields are kept only so unbind can remove the listener set on each clickable view.
   */
  private View backClick;
  private View tvRightTitleClick;
  private View btnPayClick;

  /**
   * Searches from the window's decor view, so every id must exist in the activity's content once
   * setContentView has run.
   */
  public RenewIcbActivity_ViewBinding(RenewIcbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewIcbActivity_ViewBinding(final RenewIcbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // missing, and castView then checks the type, so a mismatched layout fails here at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClick = view;
    // DebouncingOnClickListener drops further clicks, on any debounced view, until a posted
    // runnable re-enables them, so a quick double tap calls onViewClicked once; each listener
    // passes the clicked view on so the switch can tell the three apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and type-checked in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    tvRightTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tvIdCardNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvCarKind = Utils.findRequiredViewAsType(source, R.id.tv_car_kind, "field 'tvCarKind'", TextView.class);
    target.tvCarEngine = Utils.findRequiredViewAsType(source, R.id.tv_car_engine, "field 'tvCarEngine'", TextView.class);
    target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
    target.tvCarBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_car_buy_date, "field 'tvCarBuyDate'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.tvServiceDate = Utils.findRequiredViewAsType(source, R.id.tv_service_date, "field 'tvServiceDate'", TextView.class);
    target.tvServiceTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_service_time_limit, "field 'tvServiceTimeLimit'", TextView.class);
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    target.tvGuaranteeDate = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_date, "field 'tvGuaranteeDate'", TextView.class);
    target.tvGuaranteeTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_time_limit, "field 'tvGuaranteeTimeLimit'", TextView.class);
    target.tvBeneficiary = Utils.findRequiredViewAsType(source, R.id.tv_beneficiary, "field 'tvBeneficiary'", TextView.class);
    target.tvOldPrices = Utils.findRequiredViewAsType(source, R.id.tv_old_prices, "field 'tvOldPrices'", TextView.class);
    target.tvNowPrices = Utils.findRequiredViewAsType(source, R.id.tv_now_prices, "field 'tvNowPrices'", TextView.class);
    target.tvGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_amount, "field 'tvGuaranteeAmount'", TextView.class);
    target.layoutGuarantee = Utils.findRequiredViewAsType(source, R.id.layout_guarantee, "field 'layoutGuarantee'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewIcbActivity target = this.target;
    // A second unbind throws instead of running again, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy even while the
    // activity object itself is still reachable.
    target.back = null;
    target.title = null;
    target.tvRightTitle = null;
    target.tvName = null;
    target.tvIdCardNo = null;
    target.tvPhone = null;
    target.tvCarPlate = null;
    target.tvCarKind = null;
    target.tvCarEngine = null;
    target.tvCarVin = null;
    target.tvCarBuyDate = null;
    target.tvSecondTitle = null;
    target.tvServiceDate = null;
    target.tvServiceTimeLimit = null;
    target.layoutService = null;
    target.tvGuaranteeDate = null;
    target.tvGuaranteeTimeLimit = null;
    target.tvBeneficiary = null;
    target.tvOldPrices = null;
    target.tvNowPrices = null;
    target.tvGuaranteeAmount = null;
    target.layoutGuarantee = null;
    target.tvPayMoney = null;
    target.btnPay = null;
    target.noticeTv = null;

    // Removing the listeners detaches the anonymous classes, each of which holds the activity as
    // target, from the views.
    backClick.setOnClickListener(null);
    backClick = null;
    tvRightTitleClick.setOnClickListener(null);
    tvRightTitleClick = null;
    btnPayClick.setOnClickListener(null);
    btnPayClick = null;
  }
}
