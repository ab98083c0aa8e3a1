/*
 * Looks up the three views the suggestion history screen needs under the given root and stores
 * them in the activity's fields. No click listeners are set here, so unbind only nulls the fields.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout, list and empty view.
 */
public class SuggestionHistoryActivity_ViewBinding implements Unbinder {
  private SuggestionHistoryActivity target;

  public SuggestionHistoryActivity_ViewBinding(SuggestionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionHistoryActivity_ViewBinding(SuggestionHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, and the field
    // name appears in the message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRwBase = Utils.findRequiredViewAsType(source, R.id.rw_base, "field 'mRwBase'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    SuggestionHistoryActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRwBase = null;
    target.mEmptyView = null;
  }
}
