/*
 * Finds the views of NewQuestionActivity by id, assigns them to its fields, and routes clicks on
 * the ll_comment view to the activity's onClick. The clicked view is also kept in this binder so
 * unbind can detach the listener after the activity fields are nulled, and unbind may run only
 * once.
 */
package com.norravex.bhs.activity.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewQuestionActivity_ViewBinding implements Unbinder {
  private NewQuestionActivity target;

  /**
   * Held apart from target.llComment because unbind clears the activity's fields first and still
   * needs the view to remove its listener.
   */
  private View llCommentView;

  public NewQuestionActivity_ViewBinding(NewQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewQuestionActivity_ViewBinding(final NewQuestionActivity target, View source) {
    this.target = target;

    target.rwComment = Utils.findRequiredViewAsType(source, R.id.rw_comment, "field 'rwComment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llRecyclerview = Utils.findRequiredViewAsType(source, R.id.ll_recyclerview, "field 'llRecyclerview'", LinearLayout.class);
    View view;
    // Fetched as a plain View first so the same instance serves both the field cast and the click
    // wiring.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view on, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    NewQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rwComment = null;
    target.refresh = null;
    target.llRecyclerview = null;
    target.llComment = null;
    target.mLlBottom = null;
    target.mEmptyView = null;

    // Removing the listener releases the anonymous class's captured reference to the activity.
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
