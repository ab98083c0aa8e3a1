/*
 * Fills the activity's four view fields and wires the back icon, the clear icon and the next
 * button to onViewClicked(). The phone field is bound without a listener, since QuickLoginActivity
 * adds its text watcher itself.
 */
package com.norravex.bhs.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the back, clear and next views and sends their clicks to onViewClicked().
 */
public class QuickLoginActivity_ViewBinding implements Unbinder {
  private QuickLoginActivity target;

  private View backView;

  private View deleteView;

  private View nextView;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // The decor view is the search root, so this must run after setContentView, as
    // QuickLoginActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent, so the layout
    // and the activity fields must match.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Bound like the others; while the watcher keeps it GONE it receives no taps.
    view = Utils.findRequiredView(source, R.id.im_delete_name, "field 'imDeleteName' and method 'onViewClicked'");
    target.imDeleteName = Utils.castView(view, R.id.im_delete_name, "field 'imDeleteName'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    // Like the other two, this listener is debounced, so a double tap on next starts only one code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // A second unbind() throws here rather than failing on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editPhone = null;
    target.imDeleteName = null;
    target.btnNext = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
