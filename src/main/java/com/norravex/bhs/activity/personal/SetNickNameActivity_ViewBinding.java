/*
 * Finds the nickname screen's views under the given root and assigns title, rightSideTitle and
 * editName on the activity. It also attaches debounced listeners to the save title and the back
 * view, and both pass the clicked view to the same onClick. unbind nulls the three fields and
 * removes both listeners.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the title, save button and name field by id and routes clicks on back and save to onClick.
 */
public class SetNickNameActivity_ViewBinding implements Unbinder {
  private SetNickNameActivity target;

  /**
   * The back view has no field on the activity, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View viewBack;
  private View viewRightSideTitle;

  public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNickNameActivity_ViewBinding(final SetNickNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw if the id is missing or the view has the wrong
    // type. A layout change that breaks a binding therefore fails here, at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    viewRightSideTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightSideTitle = null;
    target.editName = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightSideTitle.setOnClickListener(null);
    viewRightSideTitle = null;
  }
}
