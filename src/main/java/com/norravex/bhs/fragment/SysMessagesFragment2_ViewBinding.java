/*
 * Links SysMessagesFragment2's refresh layout, list and loading overlay to their views, and
 * unbind() sets them back to null. The fragment's network callbacks rely on those nulls to skip
 * view updates after unbinding. A second unbind() throws, because the target reference is cleared
 * first.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysMessagesFragment2_ViewBinding implements Unbinder {
  private SysMessagesFragment2 target;

  public SysMessagesFragment2_ViewBinding(SysMessagesFragment2 target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here at binding time, rather than later inside a
    // network callback.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sys_loading = Utils.findRequiredViewAsType(source, R.id.sys_loading, "field 'sys_loading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SysMessagesFragment2 target = this.target;
    // This guards against a double unbind and makes the binding usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.sys_loading = null;
  }
}
