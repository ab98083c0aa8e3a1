/*
 * Connects the activity's annotated fields and its click handler to views found under a given
 * root, and later detaches them. The one-argument constructor uses the activity window's decor
 * view as that root. The two-argument constructor looks up each required view and stores title,
 * car number and toggle on the activity. It also keeps the toggle, back, delete and car-layout
 * views so that unbind can remove the listeners it set.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class CarPrivacyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private CarPrivacyActivity target;

  /**
   * Toggle view, kept only so its listener can be cleared on unbind.
   */
  private View view2131298501;

  private View view2131296509;

  private View view2131296937;

  private View view2131296707;

  public CarPrivacyActivity_ViewBinding(CarPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarPrivacyActivity_ViewBinding(final CarPrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'carNumberTv'", TextView.class);
    // The toggle is both a field and a click source, so it is looked up once, cast, and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.toggle, "field 'toggle' and method 'onClick'");
    target.toggle = Utils.castView(view, R.id.toggle, "field 'toggle'", ToggleButton.class);
    view2131298501 = view;
    // The debouncing listener filters rapid repeat clicks, then forwards to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are required too, so a missing id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'onClick'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_layout, "method 'onClick'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarPrivacyActivity target = this.target;
    // A second unbind fails here instead of on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.carNumberTv = null;
    target.toggle = null;

    // Removing the listeners drops their references to the activity.
    view2131298501.setOnClickListener(null);
    view2131298501 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
