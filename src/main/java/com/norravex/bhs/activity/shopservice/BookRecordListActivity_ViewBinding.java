/*
 * Links a BookRecordListActivity's tab strip and pager fields to the views with ids tl_5 and
 * vp_data. It throws IllegalStateException if either view is missing or of another type, and
 * clears both fields on unbind.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.bhs.R;

public class BookRecordListActivity_ViewBinding implements Unbinder {
  private BookRecordListActivity target;

  public BookRecordListActivity_ViewBinding(BookRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookRecordListActivity_ViewBinding(BookRecordListActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookRecordListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
