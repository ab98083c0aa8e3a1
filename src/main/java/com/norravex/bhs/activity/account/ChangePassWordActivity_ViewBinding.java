/*
 * Connects ChangePassWordActivity's fields to views found under a root view and sends clicks on
 * forget_password, confirm and back to its onClick(View). Views with click handlers are held in
 * private fields, so unbind can strip their listeners after clearing the target's references.
 * unbind throws if it is called a second time.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  private View forgetPasswordClick;

  private View confirmClick;

  private View backClick;

  /**
   * Looks views up under the decor view, so setContentView must run first; ChangePassWordActivity
   * calls ButterKnife.bind right after it.
   */
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", EditText.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordClick = view;
    // The debouncing wrapper drops extra taps that arrive before the first is handled, then
    // forwards to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is looked up only for its click: the activity has no field for it, so unbind has no
    // target reference to clear for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editOldPassword = null;
    target.editNewPassword = null;
    target.editConfirmPassword = null;
    target.forgetPassword = null;
    target.confirm = null;

    // Listeners are removed through the saved views, because the target fields were nulled above
    // and each listener still references the activity.
    forgetPasswordClick.setOnClickListener(null);
    forgetPasswordClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
