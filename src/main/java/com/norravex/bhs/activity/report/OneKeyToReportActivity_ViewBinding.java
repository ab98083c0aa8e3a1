/*
 * Finds this activity's views by id, stores them in its annotated fields, and routes clicks on
 * four views to its single onClick method. unbind clears those fields and removes the listeners.
 * Constructing it is what ButterKnife.bind(this) sets up, and unbind may run once only.
 */
package com.norravex.bhs.activity.report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class OneKeyToReportActivity_ViewBinding implements Unbinder {
  private OneKeyToReportActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewRight;
  private View viewCommit;
  private View viewChooseCar;
  private View viewChooseAddress;

  @UiThread
  public OneKeyToReportActivity_ViewBinding(OneKeyToReportActivity target) {
    // With no root given, the search starts at the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyToReportActivity_ViewBinding(final OneKeyToReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted description appears in that error.
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitle'", TextView.class);
    // btn_right is looked up once, then stored as the mTvRight field and also given the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.btn_right, "field 'mTvRight'", TextView.class);
    viewRight = view;
    // DebouncingOnClickListener drops a second click arriving in quick succession, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvReplenish = Utils.findRequiredViewAsType(source, R.id.tv_replenish, "field 'tvReplenish'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These layouts have no field in the activity; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.layout_choose_car, "method 'onClick'");
    viewChooseCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_address, "method 'onClick'");
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneKeyToReportActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding view references after unbinding.
    target.tvRightText = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mToolbar = null;
    target.tvCarNumber = null;
    target.tvAddress = null;
    target.tvReplenish = null;
    target.recyclerView = null;
    target.btnCommit = null;

    viewRight.setOnClickListener(null);
    viewRight = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewChooseCar.setOnClickListener(null);
    viewChooseCar = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
  }
}
