/*
 * Connects CompanyDetailActivity's four annotated view fields and its back and follow click
 * methods to views in its layout. unbind later clears those fields and listeners, and the activity
 * holds none of this state itself.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  private View btnFollowView;
  private View btnBackView;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Uses the window's decor view as the root to search, so every view in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.header_bg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'header_bg'", ImageView.class);
    View view;
    // One lookup serves both the btn_follow field and its click handler, and the description names
    // both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btn_follow' and method 'btn_follow_click'");
    target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", ImageView.class);
    btnFollowView = view;
    // The debouncing listener ignores further clicks until it re-enables, so a quick double tap
    // sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_follow_click();
      }
    });
    // The back button has no field. Its view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'goBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.header_bg = null;
    target.btn_follow = null;

    // Clearing the listeners stops the views from calling back into the released activity.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
