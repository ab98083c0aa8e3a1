/*
 * Binds the back icon, the two input fields, the send-code text and the submit button to the
 * activity's fields. The three clickable views share onViewClicked(), which tells them apart by
 * view id.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the number and code fields and sends back, send-code and submit clicks to onViewClicked().
 */
public class NewChangePhoneActivity_ViewBinding implements Unbinder {
  private NewChangePhoneActivity target;

  private View backView;

  private View sendCodeView;

  private View submitView;

  public NewChangePhoneActivity_ViewBinding(NewChangePhoneActivity target) {
    // Binding from the decor view needs the content view already set, or every required lookup
    // below throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewChangePhoneActivity_ViewBinding(final NewChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails at bind time with this description, not later as a
    // null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit fields are looked up and cast in one call and get no listener, so unbind() only
    // nulls them.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCoed = Utils.findRequiredViewAsType(source, R.id.edit_coed, "field 'editCoed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // ButterKnife's debounce flag is shared by all such listeners, so a second tap on any bound
    // view in the same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewChangePhoneActivity target = this.target;
    // Calling unbind() twice throws. Fields are nulled before listeners are detached, and both
    // halves must list the same views as the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editPhone = null;
    target.editCoed = null;
    target.tvSendCode = null;
    target.btnSubmit = null;

    backView.setOnClickListener(null);
    backView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
