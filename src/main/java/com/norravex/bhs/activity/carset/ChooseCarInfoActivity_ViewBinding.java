/*
 * Looks up the activity's three views by id and assigns them to its fields, then wires the back
 * view so that clicks call the activity's onClick. unbind reverses all of this once.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the title, brand line and list views and the back click to the activity.
 */
public class ChooseCarInfoActivity_ViewBinding implements Unbinder {
  private ChooseCarInfoActivity target;

  private View backView;

  public ChooseCarInfoActivity_ViewBinding(ChooseCarInfoActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCarInfoActivity_ViewBinding(final ChooseCarInfoActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.choosecarinfo_brandname, "field 'brandNameTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.choosecarinfo_list, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops taps that come too quickly after one another, so one press of
    // back moves up only one level.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCarInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.brandNameTv = null;
    target.listView = null;

    // Detaching the listener drops its reference to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
