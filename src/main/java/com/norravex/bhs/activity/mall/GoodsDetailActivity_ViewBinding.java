/*
 * Connects GoodsDetailActivity to its layout. The constructor looks up each view by id from the
 * source view, casts it and stores it in the activity's fields. The back button, address row, buy
 * button and "no address" prompt are routed to target.onClick through debouncing listeners. unbind
 * reverses this by nulling the fields and removing the listeners.
 */
package com.norravex.bhs.activity.mall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View backView;

  private View llAddressView;

  private View tvBuyView;

  private View tvAddressNodataView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity layout.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or is not
    // an ImageView.
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
    // Views that also carry a click handler are looked up untyped first, then cast, so the same
    // view can get a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'mTvNewPrice'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onClick'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'mLlNotice'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // The buy button goes through the same debounced onClick, which helps keep one tap from
    // submitting two orders.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_nodata, "field 'mTvAddressNodata' and method 'onClick'");
    target.mTvAddressNodata = Utils.castView(view, R.id.tv_address_nodata, "field 'mTvAddressNodata'", TextView.class);
    tvAddressNodataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  /**
   * Can run only once. A second call finds target null and throws IllegalStateException. Fields
   * are nulled before listeners are removed, and the listeners hold the final target captured by
   * the constructor.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBg = null;
    target.mBack = null;
    target.mTvName = null;
    target.mTvOldPrice = null;
    target.mTvNewPrice = null;
    target.mTvGoodsName = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mLlNotice = null;
    target.mContainer = null;
    target.mRefresh = null;
    target.mTvBuy = null;
    target.mTvAddressNodata = null;
    target.mTvPrice = null;

    // Removing each listener drops the closure's hold on the activity before the view reference is
    // released.
    backView.setOnClickListener(null);
    backView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvAddressNodataView.setOnClickListener(null);
    tvAddressNodataView = null;
  }
}
