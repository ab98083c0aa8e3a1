/*
 * Looks up the order detail screen's views from a root view, stores each one in a field of the
 * activity, and sends taps on both bottom buttons to the activity's single onViewClicked handler.
 * The one-argument constructor takes the window's decor view as the root and passes it to the
 * two-argument constructor, which does all the lookups. The two button views are also kept in this
 * object so that unbind can detach their click listeners later. unbind nulls every field the
 * constructor set and removes both listeners, and calling it a second time throws.
 */
package com.norravex.bhs.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;

/**
 * Pairs with one activity instance for the lifetime of its layout; the activity must declare every
 * field assigned below plus an onViewClicked(View) method.
 */
public class OrderInfoRenewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a repeated unbind is detected.
   */
  private OrderInfoRenewActivity target;

  /**
   * Held here only so unbind can remove the click listener; the activity's own btnBottomLeft field
   * is cleared separately.
   */
  private View btnBottomLeftView;
  private View btnBottomRightView;

  public OrderInfoRenewActivity_ViewBinding(OrderInfoRenewActivity target) {
    // Searching from the decor view means the content view must already be set, otherwise the
    // required ids below are not found and the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoRenewActivity_ViewBinding(final OrderInfoRenewActivity target,
      View source) {
    this.target = target;

    // Reused for the two buttons, which need a listener as well as a typed field, unlike the other
    // views.
    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and the
    // quoted text names the field in that error, so the layout must contain every id used here.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.imStatus1 = Utils.findRequiredViewAsType(source, R.id.im_status1, "field 'imStatus1'", ImageView.class);
    target.imLine1 = Utils.findRequiredViewAsType(source, R.id.im_line1, "field 'imLine1'", ImageView.class);
    target.imStatus2 = Utils.findRequiredViewAsType(source, R.id.im_status2, "field 'imStatus2'", ImageView.class);
    target.imLine2 = Utils.findRequiredViewAsType(source, R.id.im_line2, "field 'imLine2'", ImageView.class);
    target.tvLineHint = Utils.findRequiredViewAsType(source, R.id.tv_line_hint, "field 'tvLineHint'", TextView.class);
    target.imStatus3 = Utils.findRequiredViewAsType(source, R.id.im_status3, "field 'imStatus3'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.layoutPrices = Utils.findRequiredViewAsType(source, R.id.layout_prices, "field 'layoutPrices'", LinearLayout.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvInsuranceCode = Utils.findRequiredViewAsType(source, R.id.tv_insurance_code, "field 'tvInsuranceCode'", TextView.class);
    target.layoutInsuranceCode = Utils.findRequiredViewAsType(source, R.id.layout_insurance_code, "field 'layoutInsuranceCode'", LinearLayout.class);
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvBeneficiary = Utils.findRequiredViewAsType(source, R.id.tv_beneficiary, "field 'tvBeneficiary'", TextView.class);
    target.layoutBeneficiary = Utils.findRequiredViewAsType(source, R.id.layout_beneficiary, "field 'layoutBeneficiary'", LinearLayout.class);
    target.tvGuaranteeTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_time_limit, "field 'tvGuaranteeTimeLimit'", TextView.class);
    target.layoutGuaranteeTimeLimit = Utils.findRequiredViewAsType(source, R.id.layout_guarantee_time_limit, "field 'layoutGuaranteeTimeLimit'", LinearLayout.class);
    target.tvGuaranteeDate = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_date, "field 'tvGuaranteeDate'", TextView.class);
    target.layoutGuaranteeDate = Utils.findRequiredViewAsType(source, R.id.layout_guarantee_date, "field 'layoutGuaranteeDate'", LinearLayout.class);
    target.tvServiceDate = Utils.findRequiredViewAsType(source, R.id.tv_service_date, "field 'tvServiceDate'", TextView.class);
    target.tvServiceTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_service_time_limit, "field 'tvServiceTimeLimit'", TextView.class);
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    target.layoutGuarantee = Utils.findRequiredViewAsType(source, R.id.layout_guarantee, "field 'layoutGuarantee'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvTime1Title = Utils.findRequiredViewAsType(source, R.id.tv_time1_title, "field 'tvTime1Title'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2Title = Utils.findRequiredViewAsType(source, R.id.tv_time2_title, "field 'tvTime2Title'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.layoutTime2 = Utils.findRequiredViewAsType(source, R.id.layout_time2, "field 'layoutTime2'", LinearLayout.class);
    target.tvTime3Title = Utils.findRequiredViewAsType(source, R.id.tv_time3_title, "field 'tvTime3Title'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.layoutTime3 = Utils.findRequiredViewAsType(source, R.id.layout_time3, "field 'layoutTime3'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The message names both the field and onViewClicked, since a missing button would break both
    // the field and the click handling.
    view = Utils.findRequiredView(source, R.id.btn_bottom_left, "field 'btnBottomLeft' and method 'onViewClicked'");
    // castView checks the type after the plain lookup, so one view reference serves the field, the
    // saved copy and the listener.
    target.btnBottomLeft = Utils.castView(view, R.id.btn_bottom_left, "field 'btnBottomLeft'", Button.class);
    btnBottomLeftView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on, so onViewClicked can tell the two buttons apart by their
        // id.
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the left button, with both buttons sharing one handler.
    view = Utils.findRequiredView(source, R.id.btn_bottom_right, "field 'btnBottomRight' and method 'onViewClicked'");
    target.btnBottomRight = Utils.castView(view, R.id.btn_bottom_right, "field 'btnBottomRight'", Button.class);
    btnBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    OrderInfoRenewActivity target = this.target;
    // A second call finds target null and throws instead of clearing fields twice, which makes
    // double release a caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view hierarchy; activity code
    // that reads them after unbind gets null.
    target.tvHint = null;
    target.imStatus1 = null;
    target.imLine1 = null;
    target.imStatus2 = null;
    target.imLine2 = null;
    target.tvLineHint = null;
    target.imStatus3 = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.layoutStatus = null;
    target.tvCloseOrder = null;
    target.tvPrices = null;
    target.tvOrderStatus = null;
    target.layoutPrices = null;
    target.tvServiceTitle = null;
    target.tvInsuranceCode = null;
    target.layoutInsuranceCode = null;
    target.tvCarPlate = null;
    target.tvBeneficiary = null;
    target.layoutBeneficiary = null;
    target.tvGuaranteeTimeLimit = null;
    target.layoutGuaranteeTimeLimit = null;
    target.tvGuaranteeDate = null;
    target.layoutGuaranteeDate = null;
    target.tvServiceDate = null;
    target.tvServiceTimeLimit = null;
    target.layoutService = null;
    target.layoutGuarantee = null;
    target.tvOrderId = null;
    target.tvTime1Title = null;
    target.tvTime1 = null;
    target.tvTime2Title = null;
    target.tvTime2 = null;
    target.layoutTime2 = null;
    target.tvTime3Title = null;
    target.tvTime3 = null;
    target.layoutTime3 = null;
    target.scrollView = null;
    target.btnBottomLeft = null;
    target.btnBottomRight = null;
    target.layoutBottom = null;
    target.layoutAll = null;
    target.emptyLayout = null;

    // The anonymous listeners capture target, so removing them stops the button views from keeping
    // the activity reachable; the saved view references are then cleared as well.
    btnBottomLeftView.setOnClickListener(null);
    btnBottomLeftView = null;
    btnBottomRightView.setOnClickListener(null);
    btnBottomRightView = null;
  }
}
