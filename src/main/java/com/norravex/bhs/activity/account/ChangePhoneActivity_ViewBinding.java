/*
 * Wires ChangePhoneActivity's views and clicks to a root view. The constructor stores five views
 * in the activity's fields and attaches debounced click listeners to send_code, back and confirm,
 * all of which forward to the activity's onClick. unbind reverses this one time: it nulls the
 * fields and detaches the listeners, and it reaches those views through the three View fields kept
 * here.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view2131298203;

  private View view2131296509;

  private View view2131296862;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Looks views up under the window's decor view. A missing id or a view of the wrong type makes
    // the required-view lookup throw instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131298203 = view;
    // A DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps do
    // not run onClick twice for one press.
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
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // target is nulled before the fields are cleared. A second unbind call therefore fails here
    // instead of calling setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editPassword = null;
    target.editPhoneNumber = null;
    target.editCode = null;
    target.sendCode = null;

    view2131298203.setOnClickListener(null);
    view2131298203 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
