/*
 * Binds InputScoreActivity's four view fields and its confirm button click, then undoes both in
 * unbind. Lookups search the given root view, and the button's click goes through a debouncing
 * listener to the target's onClick.
 */
package com.norravex.bhs.activity.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class InputScoreActivity_ViewBinding implements Unbinder {
  private InputScoreActivity target;

  /**
   * Confirm button kept so unbind can remove its listener.
   */
  private View btnRightClickView;

  public InputScoreActivity_ViewBinding(InputScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputScoreActivity_ViewBinding(final InputScoreActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // One lookup serves both the btnRight field and the click handler.
    View view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightClickView = view;
    // Debouncing keeps a fast double tap from posting two ScoreEvents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InputScoreActivity target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvScore = null;
    target.edit = null;
    target.btnRight = null;

    // Removing the listener drops its reference to the activity.
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
  }
}
