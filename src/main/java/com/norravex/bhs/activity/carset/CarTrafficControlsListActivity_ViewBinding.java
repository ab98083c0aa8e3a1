/*
 * Binds the title, EmptyView, RecyclerView and SmartRefreshLayout of
 * CarTrafficControlsListActivity and routes taps on the back button to its no-argument onClick.
 * The fields are valid from the constructor until unbind, and unbind may run only once.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarTrafficControlsListActivity_ViewBinding implements Unbinder {
  private CarTrafficControlsListActivity target;

  private View backView;

  public CarTrafficControlsListActivity_ViewBinding(CarTrafficControlsListActivity target) {
    // Requires the content view to be set already, since the lookups search the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public CarTrafficControlsListActivity_ViewBinding(final CarTrafficControlsListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class, so the layout
    // must contain all four views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is not passed on, because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CarTrafficControlsListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.emptyview = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The back listener captures the activity, so it is detached before the view reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
