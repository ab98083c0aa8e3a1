/*
 * Looks up tabLayout and viewPager by id for SystemMessageActivity0 and stores them in its fields.
 * unbind clears both fields, and a second call throws.
 */
package com.norravex.bhs.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.norravex.bhs.R;

public class SystemMessageActivity0_ViewBinding implements Unbinder {
  private SystemMessageActivity0 target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  public SystemMessageActivity0_ViewBinding(SystemMessageActivity0 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageActivity0_ViewBinding(SystemMessageActivity0 target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity0 target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
