/*
 * Binds six of FindPasswordActivity's view fields from a root view. Clicks on send_code, confirm
 * and back go through debounced listeners to the activity's onClick, which switches on the clicked
 * view's id. unbind clears the fields and detaches the three listeners, reaching those views
 * through the stored View fields, and it can run only once per binding.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View view2131298203;

  private View view2131296862;

  private View view2131296509;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Looks views up under the window's decor view. A missing id or a view of the wrong type makes
    // the lookup throw instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    // The view is found once and used both to fill sendCode and to receive the listener, so the
    // field and the clickable view are the same object.
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131298203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // target is cleared before anything else. A repeated unbind therefore fails fast here instead
    // of calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneNumber = null;
    target.editCode = null;
    target.sendCode = null;
    target.editNewPassword = null;
    target.editConfirmPassword = null;
    target.confirm = null;

    view2131298203.setOnClickListener(null);
    view2131298203 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
