/*
 * Connects NewResterActivity to its layout. The two input fields and the next and request-code
 * views are assigned to the activity, and three views, including the back image, get debounced
 * listeners that all call the activity's onClick with the clicked view. unbind clears the four
 * fields and three listeners, and throws if it is called again.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class NewResterActivity_ViewBinding implements Unbinder {
  private NewResterActivity target;

  private View tvNextView;

  private View setCodeView;

  private View imgbackView;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public NewResterActivity_ViewBinding(NewResterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewResterActivity_ViewBinding(final NewResterActivity target, View source) {
    this.target = target;

    View view;
    // The input fields are bound without listeners; a missing id or a wrong widget type throws
    // here.
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_code, "field 'mSetCode' and method 'onClick'");
    target.mSetCode = Utils.castView(view, R.id.set_code, "field 'mSetCode'", TextView.class);
    setCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgback has no activity field, so this reference exists only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.imgback, "method 'onClick'");
    imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewResterActivity target = this.target;
    // The nulled target marks the bindings as cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNum = null;
    target.edtCode = null;
    target.tvNext = null;
    target.mSetCode = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    setCodeView.setOnClickListener(null);
    setCodeView = null;
    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
