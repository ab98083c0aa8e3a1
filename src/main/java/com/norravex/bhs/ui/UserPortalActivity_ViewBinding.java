/*
 * Binds a UserPortalActivity's refresh layout and list fields to their views, and clears those
 * fields again on unbind.
 */
package com.norravex.bhs.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UserPortalActivity_ViewBinding implements Unbinder {
  private UserPortalActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public UserPortalActivity_ViewBinding(UserPortalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPortalActivity_ViewBinding(UserPortalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserPortalActivity target = this.target;
    // A second unbind is rejected, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
