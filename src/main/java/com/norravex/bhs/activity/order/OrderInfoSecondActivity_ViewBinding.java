/*
 * Binds the views of OrderInfoSecondActivity with ButterKnife's Utils helpers and wires both
 * bottom buttons to the activity's onClick. The constructor looks up every required view under the
 * given root and stores it in the activity's fields. It keeps the two clickable views so that
 * unbind can detach their listeners later. unbind then nulls every field it set, and it may be
 * called only once per binding.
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
 * Implements Unbinder, so the owner keeps this object and calls unbind when its views should be
 * released.
 */
public class OrderInfoSecondActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. It is set to null by unbind, and that null is
   * how a second unbind call is detected.
   */
  private OrderInfoSecondActivity target;

  /**
   * The left button is kept as a plain View only so unbind can remove the click listener attached
   * here.
   */
  private View viewBottomLeft;

  private View viewBottomRight;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found. It must run after the content view is set, or the lookups fail.
   */
  public OrderInfoSecondActivity_ViewBinding(OrderInfoSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view has another type. The quoted
   * field description goes into that error message.
   */
  public OrderInfoSecondActivity_ViewBinding(final OrderInfoSecondActivity target, View source) {
    this.target = target;

    View view;
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvTime1Title = Utils.findRequiredViewAsType(source, R.id.tv_time1_title, "field 'tvTime1Title'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2Title = Utils.findRequiredViewAsType(source, R.id.tv_time2_title, "field 'tvTime2Title'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3Title = Utils.findRequiredViewAsType(source, R.id.tv_time3_title, "field 'tvTime3Title'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The view is fetched once and then cast, because the same instance serves both as the button
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_bottom_left, "field 'btnBottomLeft' and method 'onClick'");
    target.btnBottomLeft = Utils.castView(view, R.id.btn_bottom_left, "field 'btnBottomLeft'", Button.class);
    viewBottomLeft = view;
    // DebouncingOnClickListener ignores a further click that arrives right after one it has just
    // handled, so a quick double tap calls onClick once. Both buttons route to the same
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_right, "field 'btnBottomRight' and method 'onClick'");
    target.btnBottomRight = Utils.castView(view, R.id.btn_bottom_right, "field 'btnBottomRight'", Button.class);
    viewBottomRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyView.class);
    target.layoutTime2 = Utils.findRequiredViewAsType(source, R.id.layout_time2, "field 'layoutTime2'", LinearLayout.class);
    target.layoutTime3 = Utils.findRequiredViewAsType(source, R.id.layout_time3, "field 'layoutTime3'", LinearLayout.class);
    target.tvRefundreason = Utils.findRequiredViewAsType(source, R.id.tv_refundreason, "field 'tvRefundreason'", TextView.class);
  }

  /**
   * Order matters: the target is read and cleared first, so a repeated call fails fast instead of
   * nulling fields twice.
   */
  @Override
  public void unbind() {
    OrderInfoSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAll = null;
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
    target.tvTitle = null;
    target.tvContent = null;
    target.tvOrderId = null;
    target.tvTime1Title = null;
    target.tvTime1 = null;
    target.tvTime2Title = null;
    target.tvTime2 = null;
    target.tvTime3Title = null;
    target.tvTime3 = null;
    target.scrollView = null;
    target.btnBottomLeft = null;
    target.btnBottomRight = null;
    target.layoutBottom = null;
    target.emptyLayout = null;
    target.layoutTime2 = null;
    target.layoutTime3 = null;
    target.tvRefundreason = null;

    // Removing the listeners drops the anonymous classes that capture target. Without this, the
    // buttons would keep the activity reachable after unbind.
    viewBottomLeft.setOnClickListener(null);
    viewBottomLeft = null;
    viewBottomRight.setOnClickListener(null);
    viewBottomRight = null;
  }
}
