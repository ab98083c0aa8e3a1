/*
 * Connects LowPowerActivity to its layout: the switch, radio group and threshold section are
 * looked up by id and stored in the activity's fields. The save button, which has no field, gets a
 * listener that calls the activity's OnClick. unbind clears those fields and that listener, and it
 * can be called only once.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class LowPowerActivity_ViewBinding implements Unbinder {
  private LowPowerActivity target;

  private View viewBtnRight;

  public LowPowerActivity_ViewBinding(LowPowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LowPowerActivity_ViewBinding(final LowPowerActivity target, View source) {
    this.target = target;

    View view;
    target.switcher = Utils.findRequiredViewAsType(source, R.id.toggle_fortification, "field 'switcher'", ToggleButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.lowpowerLayout = Utils.findRequiredViewAsType(source, R.id.lowpowerLayout, "field 'lowpowerLayout'", LinearLayout.class);
    // The save button is found only to attach the click listener; it is kept in viewBtnRight so
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'OnClick'");
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LowPowerActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switcher = null;
    target.radioGroup = null;
    target.lowpowerLayout = null;

    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
