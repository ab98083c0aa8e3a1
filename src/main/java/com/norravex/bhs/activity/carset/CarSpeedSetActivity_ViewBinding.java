/*
 * Binds the title, confirm button and speed field of CarSpeedSetActivity and routes taps on the
 * confirm title and the back button to its onClick(View). The activity's fields exist between the
 * constructor and unbind, and unbind may run only once.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class CarSpeedSetActivity_ViewBinding implements Unbinder {
  private CarSpeedSetActivity target;

  private View rightSideTitleView;

  private View backView;

  public CarSpeedSetActivity_ViewBinding(CarSpeedSetActivity target) {
    // The decor view is only filled in after setContentView, so this constructor must run after
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public CarSpeedSetActivity_ViewBinding(final CarSpeedSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The confirm title serves both as a field and as a click source, so the view is kept for
    // unbind as well as cast for the activity.
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    rightSideTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editSpeed = Utils.findRequiredViewAsType(source, R.id.edit_speed, "field 'editSpeed'", EditText.class);
    // Back has no activity field; backView is the only reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarSpeedSetActivity target = this.target;
    // A repeated unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightSideTitle = null;
    target.editSpeed = null;

    // The listeners capture the activity, so they are removed before the views are dropped.
    rightSideTitleView.setOnClickListener(null);
    rightSideTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
