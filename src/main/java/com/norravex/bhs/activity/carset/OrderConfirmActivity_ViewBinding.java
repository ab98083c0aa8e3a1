/*
 * Binds OrderConfirmActivity's views. It finds each annotated view under a root and assigns it to
 * the matching activity field. For the back, img_code, tv_commit, tv_pro and img_new_code views it
 * installs a debouncing listener that forwards the clicked view to the activity's onClick(View).
 * unbind() nulls every field, detaches those five listeners and refuses to run a second time.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a repeated call is detected.
   */
  private OrderConfirmActivity target;

  /**
   * Each of the following five fields keeps one clickable view (back, img_code, tv_commit, tv_pro,
   * img_new_code, in that order) so unbind can detach its listener.
   */
  private View view7f09009c;

  private View view7f090175;

  private View view7f09048e;

  private View view7f090564;

  private View view7f090567;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same lookup fills the mBack field and receives
    // the click listener. The description string names both, so an error message points at the
    // right annotation.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view7f09009c = view;
    // The clicked view itself is forwarded, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain lookup. It throws if the id is missing from the layout or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'mTvDeduction'", TextView.class);
    target.mTvFine = Utils.findRequiredViewAsType(source, R.id.tv_fine, "field 'mTvFine'", TextView.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'mTvServiceCharge'", TextView.class);
    target.mTvLateFee = Utils.findRequiredViewAsType(source, R.id.tv_late_fee, "field 'mTvLateFee'", TextView.class);
    target.mEditArchives = Utils.findRequiredViewAsType(source, R.id.edit_archives, "field 'mEditArchives'", EditText.class);
    // Same pattern as back: the lookup both fills mImgCode and gets a listener that forwards to
    // onClick.
    view = Utils.findRequiredView(source, R.id.img_code, "field 'mImgCode' and method 'onClick'");
    target.mImgCode = Utils.castView(view, R.id.img_code, "field 'mImgCode'", ImageView.class);
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    target.mCheckAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'mCheckAgree'", CheckBox.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvTotalDeduction = Utils.findRequiredViewAsType(source, R.id.tv_total_deduction, "field 'mTvTotalDeduction'", TextView.class);
    // The commit button is bound as a field and as a click target. Its clicks reach commitData
    // through onClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view7f09048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditNumbe = Utils.findRequiredViewAsType(source, R.id.edit_license_numbe, "field 'mEditNumbe'", EditText.class);
    // The protocol link is likewise both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_pro, "field 'mTvPro' and method 'onClick'");
    target.mTvPro = Utils.castView(view, R.id.tv_pro, "field 'mTvPro'", TextView.class);
    view7f090564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_new_code has no activity field. The only reference to it is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.img_new_code, "method 'onClick'");
    view7f090567 = view;
    // Its click reaches onClick, which shows the same popup as img_code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 19 view fields are nulled so the activity holds no views after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.mRightSideTitle = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvReason = null;
    target.mTvDeduction = null;
    target.mTvFine = null;
    target.mTvServiceCharge = null;
    target.mTvLateFee = null;
    target.mEditArchives = null;
    target.mImgCode = null;
    target.mEditMobile = null;
    target.mCheckAgree = null;
    target.mTvTotal = null;
    target.mTvTotalDeduction = null;
    target.mTvCommit = null;
    target.mEditNumbe = null;
    target.mTvPro = null;

    // Removing the listeners stops these views from calling back into the activity once the target
    // is gone.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f09048e.setOnClickListener(null);
    view7f09048e = null;
    view7f090564.setOnClickListener(null);
    view7f090564 = null;
    view7f090567.setOnClickListener(null);
    view7f090567 = null;
  }
}
