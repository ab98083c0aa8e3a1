/*
 * Wires ReportSuccessActivity to its views. The title is assigned to its field, while back,
 * tv_see_details and tv_return_homepage get only a DebouncingOnClickListener that forwards the
 * tapped view to target.onClick. The three clickable views are held so unbind can remove their
 * listeners; unbind also clears the title field and throws if called a second time.
 */
package com.norravex.bhs.activity.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class ReportSuccessActivity_ViewBinding implements Unbinder {
  private ReportSuccessActivity target;

  private View view7f0900fd;

  private View view7f0909cf;

  private View view7f0909c6;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  public ReportSuccessActivity_ViewBinding(ReportSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportSuccessActivity_ViewBinding(final ReportSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks a TextView with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_details, "method 'onClick'");
    view7f0909cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_homepage, "method 'onClick'");
    view7f0909c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching listeners stops the views from calling back into the released activity.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0909cf.setOnClickListener(null);
    view7f0909cf = null;
    view7f0909c6.setOnClickListener(null);
    view7f0909c6 = null;
  }
}
