/*
 * Fills the one text field from the layout and attaches debounced click listeners to the two row
 * layouts, keeping those views so unbind() can detach them.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the phone text and sends clicks on the two rows to onClick().
 */
public class SecuritySettingsActivity_ViewBinding implements Unbinder {
  private SecuritySettingsActivity target;

  private View phoneLayoutView;

  private View passwordLayoutView;

  public SecuritySettingsActivity_ViewBinding(SecuritySettingsActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SecuritySettingsActivity_ViewBinding(final SecuritySettingsActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.security_phone_tv, "field 'phoneTv'", TextView.class);
    // The rows are bound only for clicks, with no activity field, so unbind() just drops their
    // listeners.
    view = Utils.findRequiredView(source, R.id.security_phone_layout, "method 'onClick'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_password_layout, "method 'onClick'");
    passwordLayoutView = view;
    // Debounced like the phone row, so a quick double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecuritySettingsActivity target = this.target;
    // Fails fast on a second unbind() instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;

    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    passwordLayoutView.setOnClickListener(null);
    passwordLayoutView = null;
  }
}
