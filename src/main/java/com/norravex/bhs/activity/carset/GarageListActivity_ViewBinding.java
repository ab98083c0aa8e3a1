/*
 * Connects GarageListActivity's annotated fields and click handler to its layout. Each required
 * view is looked up by id under the source view, cast to the field's type and stored on the
 * target. The back and right_side_title views get debouncing listeners that forward to
 * target.onClick. Those two views are kept in fields so unbind can detach their listeners before
 * it clears every bound field and the target.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GarageListActivity_ViewBinding implements Unbinder {
  private GarageListActivity target;

  private View view7f0900fd;

  private View view7f090724;

  public GarageListActivity_ViewBinding(GarageListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public GarageListActivity_ViewBinding(final GarageListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GarageListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.titleLayout = null;
    target.recyclerView = null;
    target.refreshlayout = null;

    // Detaching the listeners leaves the views with no callback into the activity.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
  }
}
