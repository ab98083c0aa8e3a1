/*
 * Connects ReportInfoActivity's fields and click handling to the views under a root view. The
 * constructor finds each required view by id and assigns it to the matching activity field. For
 * the five clickable ids it also attaches a DebouncingOnClickListener that forwards the view to
 * target.onClick. References to those five views are kept so unbind can detach their listeners,
 * and unbind clears every field it set and may run only once.
 */
package com.norravex.bhs.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class ReportInfoActivity_ViewBinding implements Unbinder {
  private ReportInfoActivity target;

  private View view7f0900fd;

  private View view7f090724;

  private View view7f090658;

  private View view7f090248;

  private View view7f09015b;

  /**
   * Uses the activity window's decor view as the search root, so setContentView must already have
   * run.
   */
  public ReportInfoActivity_ViewBinding(ReportInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportInfoActivity_ViewBinding(final ReportInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent; back is both a field
    // and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f0900fd = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only views are found and type-checked in one call and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightSideIm = Utils.findRequiredViewAsType(source, R.id.right_side_im, "field 'rightSideIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", LinearLayout.class);
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReportInfo = Utils.findRequiredViewAsType(source, R.id.tv_report_info, "field 'tvReportInfo'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSupplementaryExplanation = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_explanation, "field 'tvSupplementaryExplanation'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // panorama_im and close_range_im are bound only for clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.panorama_im, "method 'onClick'");
    view7f090658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_range_im, "method 'onClick'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call detects the released state.
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideIm = null;
    target.rightSideTitle = null;
    target.tvReportInfo = null;
    target.tvContactNumber = null;
    target.tvCarNumber = null;
    target.tvAddress = null;
    target.tvReportTime = null;
    target.recyclerView = null;
    target.tvSupplementaryExplanation = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f090658.setOnClickListener(null);
    view7f090658 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
  }
}
