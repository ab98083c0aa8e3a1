/*
 * Sets the activity's four view fields from the layout and keeps only the finish button, the one
 * clickable view, so unbind() can detach its listener.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the password field, show-password box and layout, and sends finish clicks to onViewClicked().
 */
public class NewSetPasswordActivity_ViewBinding implements Unbinder {
  private NewSetPasswordActivity target;

  private View finishView;

  public NewSetPasswordActivity_ViewBinding(NewSetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSetPasswordActivity_ViewBinding(final NewSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The password field, the show-password box and the layout get no listener here, so clicks on
    // them do not reach onViewClicked().
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.cbPsd = Utils.findRequiredViewAsType(source, R.id.cb_psd, "field 'cbPsd'", CheckBox.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", RelativeLayout.class);
    // This is a required lookup, so a layout without btn_finsh throws at bind time with this
    // description.
    view = Utils.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
    target.btnFinsh = Utils.castView(view, R.id.btn_finsh, "field 'btnFinsh'", Button.class);
    finishView = view;
    // Debounced, so a quick double tap on finish calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSetPasswordActivity target = this.target;
    // Guards against a second unbind(), which would otherwise fail on the nulled finishView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.cbPsd = null;
    target.layoutPassword = null;
    target.btnFinsh = null;

    // Dropping the listener breaks the reference from the button back to the activity through
    // target.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
