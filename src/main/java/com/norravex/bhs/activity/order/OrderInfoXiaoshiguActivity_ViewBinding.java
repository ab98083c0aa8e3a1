/*
 * Binds the order-detail activity's view fields to views looked up by id under a given root, and
 * clears those fields again. The constructor fills each field through ButterKnife's Utils helpers
 * and routes clicks on the bottom-right button to target.onViewClicked through a debouncing
 * listener. unbind reverses this: it nulls every field the constructor set and detaches the click
 * listener. It can run only once per binding; a second call throws IllegalStateException.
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

public class OrderInfoXiaoshiguActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; null here is the marker that the bindings have already
   * been cleared.
   */
  private OrderInfoXiaoshiguActivity target;

  /**
   * Keeps the raw button view apart from target.btnBottomRight, so unbind can still remove its
   * click listener after that field has been nulled.
   */
  private View btnBottomRightView;

  /**
   * Activity shortcut that searches the window's decor view, so the activity's content view must
   * already be set when this runs, or the required lookups fail.
   */
  public OrderInfoXiaoshiguActivity_ViewBinding(OrderInfoXiaoshiguActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoXiaoshiguActivity_ViewBinding(final OrderInfoXiaoshiguActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an exception whose
    // message names the field given in the description string, so a layout change shows up at bind
    // time rather than as a later NullPointerException.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.imStatus1 = Utils.findRequiredViewAsType(source, R.id.im_status1, "field 'imStatus1'", ImageView.class);
    target.imLine1 = Utils.findRequiredViewAsType(source, R.id.im_line1, "field 'imLine1'", ImageView.class);
    target.imStatus3 = Utils.findRequiredViewAsType(source, R.id.im_status3, "field 'imStatus3'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tvCarOwner'", TextView.class);
    target.tvCarPlan = Utils.findRequiredViewAsType(source, R.id.tv_car_plan, "field 'tvCarPlan'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvTime1Title = Utils.findRequiredViewAsType(source, R.id.tv_time1_title, "field 'tvTime1Title'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.layoutTime2 = Utils.findRequiredViewAsType(source, R.id.layout_time2, "field 'layoutTime2'", LinearLayout.class);
    target.tvTime2Title = Utils.findRequiredViewAsType(source, R.id.tv_time2_title, "field 'tvTime2Title'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.layoutTime3 = Utils.findRequiredViewAsType(source, R.id.layout_time3, "field 'layoutTime3'", LinearLayout.class);
    target.tvTime3Title = Utils.findRequiredViewAsType(source, R.id.tv_time3_title, "field 'tvTime3Title'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The button is found once as a plain View and then cast, so the same reference serves both
    // the field and the click listener; the description names both the field and the method, so an
    // error for a missing view mentions both.
    View view = Utils.findRequiredView(source, R.id.btn_bottom_right, "field 'btnBottomRight' and method 'onViewClicked'");
    target.btnBottomRight = Utils.castView(view, R.id.btn_bottom_right, "field 'btnBottomRight'", Button.class);
    btnBottomRightView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, and doClick hands the tapped view on
    // to the activity's handler.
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
    // The field is copied to a local and set to null before anything else, so a repeated unbind
    // hits the check and throws instead of touching fields that were already cleared.
    OrderInfoXiaoshiguActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.imStatus1 = null;
    target.imLine1 = null;
    target.imStatus3 = null;
    target.tvStatus1 = null;
    target.tvStatus3 = null;
    target.tvPrices = null;
    target.tvOrderStatus = null;
    target.tvCarPlate = null;
    target.tvCarId = null;
    target.tvCarOwner = null;
    target.tvCarPlan = null;
    target.tvCarMoney = null;
    target.tvOrderId = null;
    target.tvTime1Title = null;
    target.tvTime1 = null;
    target.layoutTime2 = null;
    target.tvTime2Title = null;
    target.tvTime2 = null;
    target.layoutTime3 = null;
    target.tvTime3Title = null;
    target.tvTime3 = null;
    target.scrollView = null;
    target.btnBottomRight = null;
    target.layoutBottom = null;
    target.layoutAll = null;
    target.emptyLayout = null;

    // The listener is removed last; the anonymous listener captures target, so clearing it drops
    // the view's reference back to the activity.
    btnBottomRightView.setOnClickListener(null);
    btnBottomRightView = null;
  }
}
