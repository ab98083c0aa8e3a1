/*
 * Connects the views of the SendMsgCodeActivity layout to its fields and sends clicks on the back,
 * delete, resend and login views to onViewClicked through debouncing listeners. The constructor
 * finds and casts each view and keeps the clickable ones so that unbind can detach their listeners
 * and null every field.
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

public class SendMsgCodeActivity_ViewBinding implements Unbinder {
  private SendMsgCodeActivity target;

  private View backView;

  private View imDeleteNameView;

  private View tvResendView;

  private View btnLoginView;

  /**
   * Uses the window's decor view as the root for all view lookups.
   */
  public SendMsgCodeActivity_ViewBinding(SendMsgCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendMsgCodeActivity_ViewBinding(final SendMsgCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    // castView checks the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone label and input field are bound without click listeners.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_delete_name, "field 'imDeleteName' and method 'onViewClicked'");
    target.imDeleteName = Utils.castView(view, R.id.im_delete_name, "field 'imDeleteName'", ImageView.class);
    imDeleteNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendMsgCodeActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvPhone = null;
    target.editPhone = null;
    target.imDeleteName = null;
    target.tvResend = null;
    target.btnLogin = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    imDeleteNameView.setOnClickListener(null);
    imDeleteNameView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
