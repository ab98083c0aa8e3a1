/*
 * Connects AllApplicationActivity1 to its layout using ButterKnife. The constructor looks up the
 * recycler view into the activity field. It attaches debouncing listeners to the two label views,
 * and both forward to OnClick. Those views are kept in fields so unbind can later detach the
 * listeners and clear every reference. Calling unbind a second time throws.
 */
package com.norravex.bhs.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class AllApplicationActivity1_ViewBinding implements Unbinder {
  private AllApplicationActivity1 target;

  private View view7f0801ef;

  private View view7f080174;

  public AllApplicationActivity1_ViewBinding(AllApplicationActivity1 target) {
    // Uses the window decor view as the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllApplicationActivity1_ViewBinding(final AllApplicationActivity1 target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field or method when the id is missing
    // from the layout.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rightMarketTv, "method 'OnClick'");
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cheyouquanTv, "method 'OnClick'");
    view7f080174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AllApplicationActivity1 target = this.target;
    // target doubles as the bound flag; clearing it first makes any repeated unbind fail
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
  }
}
