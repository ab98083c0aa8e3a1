/*
 * Binds the coupon popup's views and its one click handler for ButterKnife. The constructor finds
 * each required view in the source view, casts it into the activity's fields, and routes taps on
 * rl_coupon to onClick. unbind reverses this and may run only once.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class CouponPopupWindowActivity_ViewBinding implements Unbinder {
  private CouponPopupWindowActivity target;

  private View rlCouponView;

  public CouponPopupWindowActivity_ViewBinding(CouponPopupWindowActivity target) {
    // The window's decor view is used as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CouponPopupWindowActivity_ViewBinding(final CouponPopupWindowActivity target, View source) {
    this.target = target;

    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The required-view lookup fails at once if the layout has no rl_coupon.
    View view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'mRlCoupon' and method 'onClick'");
    target.mRlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'mRlCoupon'", RelativeLayout.class);
    // The view is kept so that unbind can detach its listener later.
    rlCouponView = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CouponPopupWindowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the check above.
    this.target = null;

    target.mTvScore = null;
    target.mRecyclerView = null;
    target.mRlCoupon = null;

    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
  }
}
