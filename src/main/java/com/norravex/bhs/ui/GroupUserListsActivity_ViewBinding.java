/*
 * Binds GroupUserListsActivity's refresh layout and swipe-menu list to its fields from a source
 * view, and sets them back to null in unbind. The one-argument constructor searches the whole
 * window's decor view. unbind sets target to null first, so a second call throws instead of
 * clearing again.
 */
package com.norravex.bhs.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GroupUserListsActivity_ViewBinding implements Unbinder {
  private GroupUserListsActivity target;

  public GroupUserListsActivity_ViewBinding(GroupUserListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupUserListsActivity_ViewBinding(GroupUserListsActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupUserListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
