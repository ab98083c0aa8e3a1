/*
 * Binds GoodActivity's views by id and sends clicks on the back, rl_list and rl_sore views to its
 * onClick, which tells them apart by view id. unbind clears every field and listener again.
 * rl_sore gets only the click hookup and no field of its own. Every lookup is required, so a view
 * that is missing from the layout or has the wrong type fails at bind time rather than turning up
 * later as a null.
 */
package com.norravex.bhs.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GoodActivity_ViewBinding implements Unbinder {
  private GoodActivity target;

  /**
   * Each of these three fields keeps one clicked view so unbind can detach its listener.
   */
  private View view7f080125;

  private View view7f080180;

  private View view7f0801c2;

  public GoodActivity_ViewBinding(GoodActivity target) {
    // Uses the decor view, so setContentView must run first, as GoodActivity.onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GoodActivity_ViewBinding(final GoodActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRwList = Utils.findRequiredViewAsType(source, R.id.rw_list, "field 'mRwList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view7f080125 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap reaches onClick only once and finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned, with no listener, so unbind just nulls them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_list, "field 'mRlList' and method 'onClick'");
    target.mRlList = Utils.castView(view, R.id.rl_list, "field 'mRlList'", RelativeLayout.class);
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mTvSore = Utils.findRequiredViewAsType(source, R.id.tv_sore, "field 'mTvSore'", TextView.class);
    // Looked up only to hook its click; no field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_sore, "method 'onClick'");
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRwList = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRightSideTitle = null;
    target.mTitleLayout = null;
    target.mRlList = null;
    target.mRefresh = null;
    target.mTvSore = null;

    // The listeners are detached so these views no longer call onClick on the activity once it is
    // unbound.
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
  }
}
