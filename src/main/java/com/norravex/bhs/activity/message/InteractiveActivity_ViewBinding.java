/*
 * Fills InteractiveActivity's tab layout and ViewPager fields with views looked up by ID in a
 * source view, which defaults to the window's decor view, and nulls them on unbind.
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.norravex.bhs.activity.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.bhs.R;

public class InteractiveActivity_ViewBinding implements Unbinder {
  private InteractiveActivity target;

  public InteractiveActivity_ViewBinding(InteractiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InteractiveActivity_ViewBinding(InteractiveActivity target, View source) {
    this.target = target;

    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InteractiveActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws here rather than
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentLayout = null;
    target.mViewpager = null;
  }
}
