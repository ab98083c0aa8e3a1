/*
 * Binds SetIntroductionActivity's title, confirm view and text field, and routes clicks on the
 * confirm view and the back view to the activity's onClick. unbind may run only once; it nulls
 * these fields and removes both listeners.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class SetIntroductionActivity_ViewBinding implements Unbinder {
  private SetIntroductionActivity target;

  private View rightSideTitleClick;
  private View backClick;

  public SetIntroductionActivity_ViewBinding(SetIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetIntroductionActivity_ViewBinding(final SetIntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The confirm view is both stored in a field and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    rightSideTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The activity has no field for the back view, so only its click is bound and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightSideTitle = null;
    target.edit = null;

    // Each listener is removed through the view kept in this class, since the back view cannot be
    // reached through the activity.
    rightSideTitleClick.setOnClickListener(null);
    rightSideTitleClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
