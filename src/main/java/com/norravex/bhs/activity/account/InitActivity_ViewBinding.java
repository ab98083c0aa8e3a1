/*
 * Fills InitActivity's six view fields from a root view and forwards clicks on back, through a
 * debounced listener, to the activity's onClick. unbind nulls those fields and removes the
 * listener. The back view is kept in its own field so unbind can still reach it after the
 * activity's reference is cleared.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class InitActivity_ViewBinding implements Unbinder {
  private InitActivity target;

  private View view2131296509;

  public InitActivity_ViewBinding(InitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InitActivity_ViewBinding(final InitActivity target, View source) {
    this.target = target;

    View view;
    // back is looked up once and used both as the click source and, cast to LinearLayout, for
    // mBack. A view of another type under that id makes castView throw.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlLoginInfo = Utils.findRequiredViewAsType(source, R.id.ll_login_info, "field 'mLlLoginInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InitActivity target = this.target;
    // Fails on a second call, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightSideTitle = null;
    target.mTitleLayout = null;
    target.mTvTitle = null;
    target.mLlLoginInfo = null;

    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
