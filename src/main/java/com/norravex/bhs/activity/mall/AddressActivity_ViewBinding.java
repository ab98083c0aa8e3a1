/*
 * Binds AddressActivity's views by id and sends clicks on tv_address to the activity's onClick;
 * unbind clears those references and the listener again. Each lookup is required and checks the
 * view's type, so a layout that lacks one of these ids, or has the wrong type for it, fails at
 * bind time.
 */
package com.norravex.bhs.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view7f0801ae;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRwBase = Utils.findRequiredViewAsType(source, R.id.rw_base, "field 'mRwBase'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mLlRecyclerview = Utils.findRequiredViewAsType(source, R.id.ll_recyclerview, "field 'mLlRecyclerview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view7f0801ae = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRwBase = null;
    target.mRefresh = null;
    target.mLlRecyclerview = null;
    target.mTvAddress = null;

    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
  }
}
