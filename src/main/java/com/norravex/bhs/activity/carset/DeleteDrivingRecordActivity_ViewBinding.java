/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout, and
 * detaches them again on unbind. Both clickable views route to the activity's single onClick,
 * which switches on the view id; unbind nulls every field and listener it set.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DeleteDrivingRecordActivity_ViewBinding implements Unbinder {
  private DeleteDrivingRecordActivity target;

  private View backView;

  private View chooseDateLayoutView;

  @UiThread
  public DeleteDrivingRecordActivity_ViewBinding(DeleteDrivingRecordActivity target) {
    // The window's decor view is used as the root, so every lookup searches the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteDrivingRecordActivity_ViewBinding(final DeleteDrivingRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has the wrong type,
    // rather than leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.noInfoTv = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'noInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat taps before passing the view on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_date_layout, "method 'onClick'");
    chooseDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDrivingRecordActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dateTv = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.noInfoTv = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    chooseDateLayoutView.setOnClickListener(null);
    chooseDateLayoutView = null;
  }
}
