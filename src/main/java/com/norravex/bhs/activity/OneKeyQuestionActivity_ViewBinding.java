/*
 * Connects the fields and click handlers of OneKeyQuestionActivity to views found by id, and
 * undoes that in unbind(). The constructor looks up each required view, casts it to the field's
 * type and assigns it to the activity. The back, submit and score views send their clicks to the
 * activity's onClick(View), which tells them apart by id. unbind() clears every field and listener
 * and can run only once.
 */
package com.norravex.bhs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class OneKeyQuestionActivity_ViewBinding implements Unbinder {
  private OneKeyQuestionActivity target;

  /**
   * Clicked views are kept so unbind() can detach their listeners.
   */
  private View view7f0900fd;

  private View view7f090724;

  private View view7f0904dc;

  public OneKeyQuestionActivity_ViewBinding(OneKeyQuestionActivity target) {
    // Binding an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OneKeyQuestionActivity_ViewBinding(final OneKeyQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f0900fd = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.consultingObjecTv = Utils.findRequiredViewAsType(source, R.id.consulting_objec_tv, "field 'consultingObjecTv'", TextView.class);
    target.consultingObjecLayout = Utils.findRequiredViewAsType(source, R.id.consulting_objec_layout, "field 'consultingObjecLayout'", RelativeLayout.class);
    target.questionContentEdit = Utils.findRequiredViewAsType(source, R.id.question_content_edit, "field 'questionContentEdit'", EditText.class);
    target.questionContentNumber = Utils.findRequiredViewAsType(source, R.id.question_content_number, "field 'questionContentNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.moneyOne = Utils.findRequiredViewAsType(source, R.id.money_one, "field 'moneyOne'", RadioButton.class);
    target.moneyThree = Utils.findRequiredViewAsType(source, R.id.money_three, "field 'moneyThree'", RadioButton.class);
    target.moneyFive = Utils.findRequiredViewAsType(source, R.id.money_five, "field 'moneyFive'", RadioButton.class);
    target.moneyTen = Utils.findRequiredViewAsType(source, R.id.money_ten, "field 'moneyTen'", RadioButton.class);
    target.inputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'inputPrice'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'recyclerViewTag'", RecyclerView.class);
    // Only a click handler is bound for this id, with no field, so the view is found but not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.layout_input_score, "method 'onClick'");
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneKeyQuestionActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.consultingObjecTv = null;
    target.consultingObjecLayout = null;
    target.questionContentEdit = null;
    target.questionContentNumber = null;
    target.recyclerView = null;
    target.moneyOne = null;
    target.moneyThree = null;
    target.moneyFive = null;
    target.moneyTen = null;
    target.inputPrice = null;
    target.radiogroup = null;
    target.recyclerViewTag = null;

    // Removes the listeners so the views no longer hold references to the activity after
    // unbinding.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
  }
}
