/*
 * Connects an IllegalQueryActivity to its layout: the constructors find each required view by id,
 * cast it to the field's type and store it in the activity. Three views, back, right_side_title
 * and to_transaction, get debounced click listeners that all forward to the activity's single
 * onClick, which switches on the view id. unbind may be called once: it nulls every field, removes
 * the three listeners, and throws on a second call.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.Button;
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

public class IllegalQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Clearing it is how a repeated unbind is detected.
   */
  private IllegalQueryActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can detach
   * their listeners after those fields are nulled.
   */
  private View viewBack;

  private View viewRightSideTitle;

  private View viewToTransaction;

  public IllegalQueryActivity_ViewBinding(IllegalQueryActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  public IllegalQueryActivity_ViewBinding(final IllegalQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has another type. The description string only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    viewBack = view;
    // The debouncing listener ignores further clicks that arrive right after one is handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'mRightSideTitle' and method 'onClick'");
    target.mRightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
    viewRightSideTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mRwList = Utils.findRequiredViewAsType(source, R.id.rw_list, "field 'mRwList'", RecyclerView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTvNoIllegal = Utils.findRequiredViewAsType(source, R.id.tv_no_illegal, "field 'mTvNoIllegal'", TextView.class);
    target.mTvFine = Utils.findRequiredViewAsType(source, R.id.tv_fine, "field 'mTvFine'", TextView.class);
    target.mTvDeductMarks = Utils.findRequiredViewAsType(source, R.id.tv_deduct_marks, "field 'mTvDeductMarks'", TextView.class);
    // The field refreshlayout is bound to the id refresh, not to an id of the same name.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.noInfoLin = Utils.findRequiredViewAsType(source, R.id.no_info_lin, "field 'noInfoLin'", LinearLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_transaction, "field 'toTransaction' and method 'onClick'");
    target.toTransaction = Utils.castView(view, R.id.to_transaction, "field 'toTransaction'", Button.class);
    viewToTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IllegalQueryActivity target = this.target;
    // A second unbind fails here instead of running on a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightSideTitle = null;
    target.mTitleLayout = null;
    target.mRwList = null;
    target.mTvCarNum = null;
    target.mTvBrand = null;
    target.mTvNoIllegal = null;
    target.mTvFine = null;
    target.mTvDeductMarks = null;
    target.refreshlayout = null;
    target.emptyView = null;
    target.noInfoLin = null;
    target.mTvNodata = null;
    target.toTransaction = null;

    // Listeners are removed so the views no longer reference the old activity if they outlive it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightSideTitle.setOnClickListener(null);
    viewRightSideTitle = null;
    viewToTransaction.setOnClickListener(null);
    viewToTransaction = null;
  }
}
