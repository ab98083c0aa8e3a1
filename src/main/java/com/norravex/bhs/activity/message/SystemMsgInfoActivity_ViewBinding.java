/*
 * Binds SystemMsgInfoActivity's five annotated view fields to its layout and wires the back view
 * to the activity's no-argument onClick, following ButterKnife's Unbinder contract. The
 * constructor fills the fields and attaches a debounced listener. unbind clears the fields,
 * detaches the listener, and may run only once.
 */
package com.norravex.bhs.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class SystemMsgInfoActivity_ViewBinding implements Unbinder {
  private SystemMsgInfoActivity target;

  private View backView;

  public SystemMsgInfoActivity_ViewBinding(SystemMsgInfoActivity target) {
    // Uses the window decor view as the search root, so it is valid only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgInfoActivity_ViewBinding(final SystemMsgInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's handler takes no arguments, so the clicked view is dropped here.
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMsgInfoActivity target = this.target;
    // Reading the field into a local and nulling it before the clearing steps makes any second
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.contentTitle = null;
    target.time = null;
    target.content = null;

    // backView is kept apart from target.back because that field was nulled above, yet the
    // listener still has to be detached from the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
