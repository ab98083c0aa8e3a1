/*
 * Connects AnswerDetailsActivity's annotated fields to views in its layout, and later clears them.
 * The constructor looks up each view id, casts the view to the field's type and stores it on the
 * target. The avatar also gets a click listener that calls target.onClick. unbind reverses all of
 * this once and refuses a second call.
 */
package com.norravex.bhs.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norravex.bhs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private AnswerDetailsActivity target;

  /**
   * Avatar view kept so unbind can detach its click listener after the target fields are cleared.
   */
  private View headViewClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", SlidingTabLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // The avatar is looked up once and used both for the field and for the click listener.
    View view = Utils.findRequiredView(source, R.id.ic_touxiang, "field 'headView' and method 'onClick'");
    target.headView = Utils.castView(view, R.id.ic_touxiang, "field 'headView'", CircleImageView.class);
    headViewClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap opens the image pager once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvName'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_function_left, "field 'mIvLeft'", ImageView.class);
    target.rl_iv_function_left = Utils.findRequiredViewAsType(source, R.id.rl_iv_function_left, "field 'rl_iv_function_left'", RelativeLayout.class);
    target.mImgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'mImgVip'", ImageView.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'mImgSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnswerDetailsActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mCommentLayout = null;
    target.mAppBar = null;
    target.mViewPager = null;
    target.mMainContent = null;
    target.mLlContent = null;
    target.headView = null;
    target.mTvName = null;
    target.mTvAttention = null;
    target.mTvFans = null;
    target.mTvCarName = null;
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.rl_iv_function_left = null;
    target.mImgVip = null;
    target.mImgSex = null;

    // The listener is removed so the view no longer holds a reference back to the activity through
    // the anonymous listener.
    headViewClickView.setOnClickListener(null);
    headViewClickView = null;
  }
}
