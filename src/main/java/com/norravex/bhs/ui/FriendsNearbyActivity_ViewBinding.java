/*
 * Binds FriendsNearbyActivity's annotated fields and its back-button click. The constructor looks
 * up each required view under the source root, assigns it to the target's fields, and attaches a
 * debouncing listener that forwards clicks to target.onClick. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FriendsNearbyActivity_ViewBinding implements Unbinder {
  private FriendsNearbyActivity target;

  private View rlIvFunctionLeftView;

  @UiThread
  public FriendsNearbyActivity_ViewBinding(FriendsNearbyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsNearbyActivity_ViewBinding(final FriendsNearbyActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvFunctionLeft = Utils.findRequiredViewAsType(source, R.id.iv_function_left, "field 'mIvFunctionLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_iv_function_left, "method 'onClick'");
    // The clicked view is kept so that unbind can detach its listener.
    rlIvFunctionLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsNearbyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvFunctionLeft = null;

    rlIvFunctionLeftView.setOnClickListener(null);
    rlIvFunctionLeftView = null;
  }
}
