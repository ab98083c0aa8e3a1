/*
 * Connects TachographActivity's view fields and click handling to a view tree. The constructor
 * looks up each required view by id, casts it into the matching activity field, and routes
 * msg_icon and rl_back clicks to the activity's onClick. unbind reverses this once, clearing the
 * fields and detaching both click listeners.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.necer.ncalendar.calendar.WeekCalendar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TachographActivity_ViewBinding implements Unbinder {
  private TachographActivity target;

  /**
   * Holds the two clickable views so unbind can remove their listeners.
   */
  private View view7f0905c2;

  private View view7f09072a;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public TachographActivity_ViewBinding(TachographActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TachographActivity_ViewBinding(final TachographActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.msg_icon, "field 'mMsgIcon' and method 'onClick'");
    target.mMsgIcon = Utils.castView(view, R.id.msg_icon, "field 'mMsgIcon'", TextView.class);
    view7f0905c2 = view;
    // DebouncingOnClickListener ignores a second click arriving before the first is handled, so
    // onClick sees one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", RelativeLayout.class);
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", RelativeLayout.class);
    target.mMainTitleBg = Utils.findRequiredViewAsType(source, R.id.main_title_bg, "field 'mMainTitleBg'", LinearLayout.class);
    target.mWeekCalendar = Utils.findRequiredViewAsType(source, R.id.weekCalendar, "field 'mWeekCalendar'", WeekCalendar.class);
    target.mRwList = Utils.findRequiredViewAsType(source, R.id.rw_list, "field 'mRwList'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMaxSudu = Utils.findRequiredViewAsType(source, R.id.tv_max_sudu, "field 'mTvMaxSudu'", TextView.class);
    target.mTvAvgSudu = Utils.findRequiredViewAsType(source, R.id.tv_avg_sudu, "field 'mTvAvgSudu'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mRlNodata'", LinearLayout.class);
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mRlError'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f09072a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TachographActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException rather
    // than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgIcon = null;
    target.mRightSideTitle = null;
    target.mMainTitle = null;
    target.mMainTitleBg = null;
    target.mWeekCalendar = null;
    target.mRwList = null;
    target.mTvTime = null;
    target.mTvMaxSudu = null;
    target.mTvAvgSudu = null;
    target.mTvDistance = null;
    target.mLlData = null;
    target.mRlNodata = null;
    target.mRlError = null;
    target.mRefresh = null;

    // Detaches the listeners so the views no longer call into the activity after unbinding.
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f09072a.setOnClickListener(null);
    view7f09072a = null;
  }
}
