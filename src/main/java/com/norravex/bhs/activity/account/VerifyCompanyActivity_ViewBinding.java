/*
 * Binds VerifyCompanyActivity's back image, code field and next text to their layout views. Taps
 * on the back image and the next text go to onViewClicked. unbind clears the fields and listeners
 * and may be called only once.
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

public class VerifyCompanyActivity_ViewBinding implements Unbinder {
  private VerifyCompanyActivity target;

  private View imgbackView;

  private View tvNextView;

  @UiThread
  public VerifyCompanyActivity_ViewBinding(VerifyCompanyActivity target) {
    // Searches the whole window's decor view, so each id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCompanyActivity_ViewBinding(final VerifyCompanyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgback, "field 'imgback' and method 'onViewClicked'");
    target.imgback = Utils.castView(view, R.id.imgback, "field 'imgback'", ImageView.class);
    imgbackView = view;
    // Both listeners call the same onViewClicked, which switches on the tapped view's id. The
    // debouncing base filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCompanyActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgback = null;
    target.edtCode = null;
    target.tvNext = null;

    // Removing the listeners drops their captured reference to the activity.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
