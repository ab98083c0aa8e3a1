/*
 * Binds AnswerFragment's three annotated view fields. The constructor looks each view up by id in
 * the inflated layout and assigns it to the fragment. unbind clears those fields and the stored
 * target.
 */
package com.norravex.bhs.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails if the id is absent or the view has another type,
    // naming the field in the message.
    target.mRvResolved = Utils.findRequiredViewAsType(source, R.id.rv_resolved, "field 'mRvResolved'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyview'", EmptyView.class);
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // target is nulled on the next line, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResolved = null;
    target.mRefresh = null;
    target.mEmptyview = null;
  }
}
