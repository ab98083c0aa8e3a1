/*
 * Connects an IllegalHistoryActivity to its inflated layout. The constructors look up each
 * required view by id, cast it and store it in the activity's fields, and give the back view a
 * debounced click listener that forwards to the activity's onClick. unbind undoes this once by
 * nulling every field and detaching the listener, and a second call throws.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IllegalHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Being null afterwards is how a repeated unbind is
   * detected.
   */
  private IllegalHistoryActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's mBack field has
   * been nulled.
   */
  private View viewBack;

  public IllegalHistoryActivity_ViewBinding(IllegalHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public IllegalHistoryActivity_ViewBinding(final IllegalHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyView'", EmptyView.class);
    target.mRwList = Utils.findRequiredViewAsType(source, R.id.rw_list, "field 'mRwList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IllegalHistoryActivity target = this.target;
    // unbind is single-use: the second call finds target null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightSideTitle = null;
    target.mTitleLayout = null;
    target.emptyView = null;
    target.mRwList = null;
    target.refreshlayout = null;

    // Removing the listener stops the view from holding a reference to the old activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
