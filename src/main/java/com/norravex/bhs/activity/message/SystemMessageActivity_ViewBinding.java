/*
 * Connects SystemMessageActivity's view fields to the views in its layout and routes clicks on the
 * back view and the right-side title to the activity's onClick(View), following ButterKnife's
 * Unbinder contract. The constructor looks up each view by id and assigns it straight into the
 * activity's fields, so those fields must be visible to this class. unbind then clears the fields
 * and detaches both click listeners. A binding works once: a second unbind call throws.
 */
package com.norravex.bhs.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind nulls it first, so a repeated call hits
   * the null check and throws.
   */
  private SystemMessageActivity target;

  private View backView;

  private View rightSideTitleView;

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // Searches the whole window's decor view, so the activity must already have set its content
    // view or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // so a layout missing R.id.back fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views share target.onClick, and the clicked view passed here is the only
        // thing that tells them apart.
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    rightSideTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.recyclerView = null;
    target.refreshlayout = null;
    target.emptyView = null;

    // backView is kept apart from target.back because that field was nulled above, yet the
    // listener, which captures the activity, still has to be removed from the view itself.
    backView.setOnClickListener(null);
    backView = null;
    rightSideTitleView.setOnClickListener(null);
    rightSideTitleView = null;
  }
}
