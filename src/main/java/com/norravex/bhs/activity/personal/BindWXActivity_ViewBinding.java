/*
 * Looks up the bind button in the activity's view tree, stores it in the activity and sends its
 * clicks to the activity's onClick. unbind undoes both, so the activity and the button stop
 * referring to each other.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the bind button and sends its click to onClick().
 */
public class BindWXActivity_ViewBinding implements Unbinder {
  private BindWXActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View bindView;

  public BindWXActivity_ViewBinding(BindWXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWXActivity_ViewBinding(final BindWXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bind_wx_btn, "field 'bindBtn' and method 'onClick'");
    target.bindBtn = Utils.castView(view, R.id.bind_wx_btn, "field 'bindBtn'", Button.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWXActivity target = this.target;
    // target is cleared first, so a second unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindBtn = null;

    bindView.setOnClickListener(null);
    bindView = null;
  }
}
