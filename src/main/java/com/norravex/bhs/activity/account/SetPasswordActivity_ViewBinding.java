/*
 * Connects SetPasswordActivity's fields to views in its layout. Taps on the back image, the finish
 * text and the register-info text all go to the activity's single onClick method. The constructor
 * finds each required view by id, casts it into the target's field and installs any click
 * listener. unbind reverses this and may run only once per binding.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Kept, like the next two View fields, only so unbind can detach the listener it installed.
   */
  private View imgBackView;

  private View tvFinishView;

  private View tvRegisterInfoView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source tree, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each listener captures the final target, so all three views call one handler, which receives
    // the tapped view to tell them apart. The debouncing base filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtSetPassword = Utils.findRequiredViewAsType(source, R.id.edt_set_password, "field 'edtSetPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_info, "field 'tvRegisterInfo' and method 'onClick'");
    target.tvRegisterInfo = Utils.castView(view, R.id.tv_register_info, "field 'tvRegisterInfo'", TextView.class);
    tvRegisterInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tvSetTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second call fails here instead of touching the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edtSetPassword = null;
    target.edtConfirmPassword = null;
    target.tvFinish = null;
    target.tvRegisterInfo = null;
    target.tvSetTitle = null;

    // Removing the listeners drops their captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvRegisterInfoView.setOnClickListener(null);
    tvRegisterInfoView = null;
  }
}
