/*
 * Binds the result list's RecyclerView into PoiResultListActivity and clears it again in unbind,
 * which throws if called twice.
 */
package com.norravex.bhs.activity.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class PoiResultListActivity_ViewBinding implements Unbinder {
  private PoiResultListActivity target;

  public PoiResultListActivity_ViewBinding(PoiResultListActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PoiResultListActivity_ViewBinding(PoiResultListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PoiResultListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.recyclerview = null;
  }
}
