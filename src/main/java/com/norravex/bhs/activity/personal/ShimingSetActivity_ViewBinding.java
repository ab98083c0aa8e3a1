/*
 * Binds the real-name screen by looking up four views under the given root and storing them in the
 * activity. Only the submit button gets a debounced listener, which passes the click to onClick.
 * unbind reverses this and can be called only once.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the status, name, card and submit views; the submit click goes to onClick().
 */
public class ShimingSetActivity_ViewBinding implements Unbinder {
  private ShimingSetActivity target;

  private View submitView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ShimingSetActivity_ViewBinding(ShimingSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShimingSetActivity_ViewBinding(final ShimingSetActivity target, View source) {
    this.target = target;

    View view;
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.shiming_status, "field 'statusTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.shiming_name, "field 'nameEt'", EditText.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.shiming_card, "field 'cardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shiming_submit, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.shiming_submit, "field 'submitBtn'", Button.class);
    submitView = view;
    // The debouncing listener ignores a click that comes in the same main-thread turn as the one
    // before it. A burst of taps therefore runs onClick, and the submit, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShimingSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTv = null;
    target.nameEt = null;
    target.cardEt = null;
    target.submitBtn = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
