/*
 * Binds OrderInfoActivity's view fields to its layout and routes clicks on the prices layout and
 * the two bottom buttons to the activity's onClick(View), following ButterKnife's Unbinder
 * contract. The constructor looks up every view by id under the source view, casts each to the
 * field's declared type and assigns it directly into the activity. It also keeps the three
 * clickable views in fields of its own. unbind later nulls every activity field, then detaches the
 * three listeners through those kept references. The binding is single-use, and a second unbind
 * throws.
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

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it into a local and nulls it
   * first, so a repeated call hits the null check and throws.
   */
  private OrderInfoActivity target;

  /**
   * The three view references below exist only so unbind can remove listeners after the matching
   * activity fields have been cleared.
   */
  private View layoutPricesView;

  private View btnBottomLeftView;

  private View btnBottomRightView;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException when the id
   * is missing or the view has another type. There is no rollback, so a failure partway leaves the
   * earlier fields assigned and any earlier listeners attached.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // Reused only for the three views that take a click listener; plain fields go straight through
    // findRequiredViewAsType.
    View view;
    // Four numbered status images with matching status texts, and three numbered line images, are
    // bound as separate fields; here the numbering is the only link between them.
    target.imStatus1 = Utils.findRequiredViewAsType(source, R.id.im_status1, "field 'imStatus1'", ImageView.class);
    target.imLine1 = Utils.findRequiredViewAsType(source, R.id.im_line1, "field 'imLine1'", ImageView.class);
    target.imStatus2 = Utils.findRequiredViewAsType(source, R.id.im_status2, "field 'imStatus2'", ImageView.class);
    target.imLine2 = Utils.findRequiredViewAsType(source, R.id.im_line2, "field 'imLine2'", ImageView.class);
    target.imStatus3 = Utils.findRequiredViewAsType(source, R.id.im_status3, "field 'imStatus3'", ImageView.class);
    target.imLine3 = Utils.findRequiredViewAsType(source, R.id.im_line3, "field 'imLine3'", ImageView.class);
    target.imStatus4 = Utils.findRequiredViewAsType(source, R.id.im_status4, "field 'imStatus4'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tvStatus4'", TextView.class);
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // For clickable views the lookup and the cast are split so the uncast View can be kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_prices, "field 'layoutPrices' and method 'onClick'");
    target.layoutPrices = Utils.castView(view, R.id.layout_prices, "field 'layoutPrices'", LinearLayout.class);
    layoutPricesView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another debounced click,
    // so a double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same onClick(View), and the passed view is the only
        // thing telling the handler which one was tapped.
        target.onClick(clicked);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
    target.tvServiceOldPrices = Utils.findRequiredViewAsType(source, R.id.tv_service_old_prices, "field 'tvServiceOldPrices'", TextView.class);
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
    target.layoutBookTime = Utils.findRequiredViewAsType(source, R.id.layout_book_time, "field 'layoutBookTime'", LinearLayout.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.layoutTime1 = Utils.findRequiredViewAsType(source, R.id.layout_time1, "field 'layoutTime1'", LinearLayout.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.layoutTime2 = Utils.findRequiredViewAsType(source, R.id.layout_time2, "field 'layoutTime2'", LinearLayout.class);
    // The two bottom buttons are cast to Button, so a layout that declares them as another view
    // type fails here with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_bottom_left, "field 'btnBottomLeft' and method 'onClick'");
    target.btnBottomLeft = Utils.castView(view, R.id.btn_bottom_left, "field 'btnBottomLeft'", Button.class);
    btnBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_right, "field 'btnBottomRight' and method 'onClick'");
    target.btnBottomRight = Utils.castView(view, R.id.btn_bottom_right, "field 'btnBottomRight'", Button.class);
    btnBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining lookups have no listener and need no kept reference; the field names in the
    // strings only feed the error messages.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    target.tvShopCall = Utils.findRequiredViewAsType(source, R.id.tv_shop_call, "field 'tvShopCall'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvTime1Name = Utils.findRequiredViewAsType(source, R.id.tv_time1_name, "field 'tvTime1Name'", TextView.class);
    target.tvTime2Name = Utils.findRequiredViewAsType(source, R.id.tv_time2_name, "field 'tvTime2Name'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consigneeTv, "field 'consigneeTv'", TextView.class);
    target.consigneeMobileTv = Utils.findRequiredViewAsType(source, R.id.consigneeMobileTv, "field 'consigneeMobileTv'", TextView.class);
    target.consigneeDetailAddress = Utils.findRequiredViewAsType(source, R.id.consigneeDetailAddress, "field 'consigneeDetailAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method clear the activity's
    // fields while this binding already counts as cleared.
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on the view tree; activity code that touches
    // these fields after unbind would hit a NullPointerException.
    target.imStatus1 = null;
    target.imLine1 = null;
    target.imStatus2 = null;
    target.imLine2 = null;
    target.imStatus3 = null;
    target.imLine3 = null;
    target.imStatus4 = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.tvCloseOrder = null;
    target.tvPrices = null;
    target.tvOrderStatus = null;
    target.layoutPrices = null;
    target.tvCode = null;
    target.layoutCode = null;
    target.tvServiceName = null;
    target.tvServiceCount = null;
    target.tvServiceOldPrices = null;
    target.tvBookTime = null;
    target.layoutBookTime = null;
    target.tvShopname = null;
    target.tvShopAddress = null;
    target.tvOrderId = null;
    target.tvCommitTime = null;
    target.tvTime1 = null;
    target.layoutTime1 = null;
    target.tvTime2 = null;
    target.layoutTime2 = null;
    target.btnBottomLeft = null;
    target.btnBottomRight = null;
    target.layoutBottom = null;
    target.layoutAll = null;
    target.emptyLayout = null;
    target.layoutStatus = null;
    target.tvShopCall = null;
    target.scrollView = null;
    target.tvTime1Name = null;
    target.tvTime2Name = null;
    target.addressLayout = null;
    target.consigneeTv = null;
    target.consigneeMobileTv = null;
    target.consigneeDetailAddress = null;

    // Listeners are removed through the kept references because target.layoutPrices and the button
    // fields were nulled above; skipping this would leave each view holding a listener that
    // captures the activity.
    layoutPricesView.setOnClickListener(null);
    layoutPricesView = null;
    btnBottomLeftView.setOnClickListener(null);
    btnBottomLeftView = null;
    btnBottomRightView.setOnClickListener(null);
    btnBottomRightView = null;
  }
}
