/*
 * Connects InputCarNumberActivity to its layout: each view is looked up by id under a root view
 * and stored in the activity's matching field, and clicks on the back and title views are sent to
 * the activity's onClick. The two clickable views are kept so unbind can detach their listeners
 * and clear every field it filled.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class InputCarNumberActivity_ViewBinding implements Unbinder {
  private InputCarNumberActivity target;

  private View viewBack;

  private View viewTitle;

  public InputCarNumberActivity_ViewBinding(InputCarNumberActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InputCarNumberActivity_ViewBinding(final InputCarNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the hierarchy, and the description naming the
    // field and method goes into that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener suppresses a click that follows another within the same
    // main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showCarnumber = Utils.findRequiredViewAsType(source, R.id.addcarnumber_shownumber, "field 'showCarnumber'", TextView.class);
    target.recyclerViewProvince = Utils.findRequiredViewAsType(source, R.id.addcarnumber_province, "field 'recyclerViewProvince'", RecyclerView.class);
    target.recyclerViewNumber = Utils.findRequiredViewAsType(source, R.id.addcarnumber_number, "field 'recyclerViewNumber'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InputCarNumberActivity target = this.target;
    // A second unbind throws; target is nulled first so that this check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.showCarnumber = null;
    target.recyclerViewProvince = null;
    target.recyclerViewNumber = null;

    // Detaching the listeners stops the stored views from calling onClick on an activity whose
    // fields are now cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
