/*
 * Binds AppraiseFragment's three annotated view fields. The constructor finds each view by id in
 * the inflated layout and stores it in the fragment. unbind nulls those fields and the target.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class AppraiseFragment_ViewBinding implements Unbinder {
  private AppraiseFragment target;

  public AppraiseFragment_ViewBinding(AppraiseFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AppraiseFragment target = this.target;
    // target is cleared on the next line, so calling unbind twice always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRlName = null;
    target.mTvName = null;
  }
}
