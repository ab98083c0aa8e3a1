/*
 * Binds WelcomGuideActivity's ViewPager and routes taps on the skip button to Onclick. unbind
 * clears both and throws if called twice.
 */
package com.norravex.bhs.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class WelcomGuideActivity_ViewBinding implements Unbinder {
  private WelcomGuideActivity target;

  private View skipBtnView;

  @UiThread
  public WelcomGuideActivity_ViewBinding(WelcomGuideActivity target) {
    // Uses the window's decor view as the lookup root for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomGuideActivity_ViewBinding(final WelcomGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_group, "field 'mViewPager'", ViewPager.class);
    // The skip button has no field in the activity; the view is kept here only so unbind can
    // remove its listener, which captures the activity.
    view = Utils.findRequiredView(source, R.id.skipBtn, "method 'Onclick'");
    skipBtnView = view;
    // The debouncing base filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
  }
}
