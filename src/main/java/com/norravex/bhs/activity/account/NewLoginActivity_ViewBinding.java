/*
 * Connects NewLoginActivity to its inflated layout. Each annotated activity field receives the
 * view with the matching resource id, and eleven views get a click listener that forwards the
 * clicked view to the activity's onViewClicked. All lookups run once, in the constructor, against
 * a single root view; sixteen activity fields are filled and the eleven clicked views are also
 * kept here. unbind reverses all of it and may run only once, after which neither the activity
 * fields nor the listeners refer to the layout.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is also the marker that the
   * bindings are already cleared.
   */
  private NewLoginActivity target;

  /**
   * Each of these View fields keeps one clicked view only so that unbind can remove its listener;
   * nothing else here reads them.
   */
  private View backView;

  private View tvRegisterView;

  private View imArrowView;

  private View deleteNameImView;

  private View deletePasswordImView;

  private View forgetPasswordView;

  private View btnLoginView;

  private View tvFastLoginView;

  private View tvCompanyView;

  /**
   * password_txt, like tv_company and codeLayout, has only a listener and no activity field, so
   * this reference is the only one kept for it.
   */
  private View passwordTxtView;

  private View codeLayoutView;

  /**
   * Searches from the window's decor view, so every id must already be in the activity's content
   * when this runs, which means after setContentView.
   */
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source, so a layout lacking any of these
   * views fails here rather than later with a null field; the cast helpers likewise fail when the
   * view is not the declared widget type.
   */
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised when the view is
    // absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener forwards to the same onViewClicked, so the activity can tell the views apart
    // only by the View it is passed; the debouncing base class drops clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field is bound without a listener, so no text or click events for it are wired
    // here.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_arrow, "field 'imArrow' and method 'onViewClicked'");
    target.imArrow = Utils.castView(view, R.id.im_arrow, "field 'imArrow'", ImageView.class);
    imArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_delete_name, "field 'deleteNameIm' and method 'onViewClicked'");
    target.deleteNameIm = Utils.castView(view, R.id.im_delete_name, "field 'deleteNameIm'", ImageView.class);
    deleteNameImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.div = Utils.findRequiredViewAsType(source, R.id.div, "field 'div'", LinearLayout.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_delete_password, "field 'deletePasswordIm' and method 'onViewClicked'");
    target.deletePasswordIm = Utils.castView(view, R.id.im_delete_password, "field 'deletePasswordIm'", ImageView.class);
    deletePasswordImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_fast_login, "field 'tvFastLogin' and method 'onViewClicked'");
    target.tvFastLogin = Utils.castView(view, R.id.tv_fast_login, "field 'tvFastLogin'", TextView.class);
    tvFastLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code image, code input, privacy text and agreement checkbox use typed lookup only, so
    // none of their clicks or checks are wired here.
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.codeIv, "field 'codeIv'", ImageView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacyTv, "field 'privacyTv'", TextView.class);
    target.userAgreement = Utils.findRequiredViewAsType(source, R.id.userAgreement, "field 'userAgreement'", CheckBox.class);
    // This is a listener-only binding: the description names just the method because no activity
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_company, "method 'onViewClicked'");
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_txt, "method 'onViewClicked'");
    passwordTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeLayout, "method 'onViewClicked'");
    codeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call nulled target.
   */
  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity fields lets the old views be collected even while the activity object
    // itself lives on.
    target.back = null;
    target.tvRegister = null;
    target.editName = null;
    target.imArrow = null;
    target.deleteNameIm = null;
    target.div = null;
    target.editPassword = null;
    target.deletePasswordIm = null;
    target.layoutPassword = null;
    target.forgetPassword = null;
    target.btnLogin = null;
    target.tvFastLogin = null;
    target.codeIv = null;
    target.codeEt = null;
    target.privacyTv = null;
    target.userAgreement = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and then the view reference itself is dropped.
    backView.setOnClickListener(null);
    backView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    imArrowView.setOnClickListener(null);
    imArrowView = null;
    deleteNameImView.setOnClickListener(null);
    deleteNameImView = null;
    deletePasswordImView.setOnClickListener(null);
    deletePasswordImView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvFastLoginView.setOnClickListener(null);
    tvFastLoginView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    passwordTxtView.setOnClickListener(null);
    passwordTxtView = null;
    codeLayoutView.setOnClickListener(null);
    codeLayoutView = null;
  }
}
