/*
 * Looks up the name, mobile, area, street and default views under a root view, assigns them to the
 * activity, sends clicks on the area label to onClick(View), and in unbind() clears the five
 * fields and removes the listener.
 */
package com.norravex.bhs.activity.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the form views; a click on the area line goes to onClick().
 */
public class ManagerAddressActivity_ViewBinding implements Unbinder {
  private ManagerAddressActivity target;

  private View cityView;

  public ManagerAddressActivity_ViewBinding(ManagerAddressActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerAddressActivity_ViewBinding(final ManagerAddressActivity target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'nameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.manager_mobile, "field 'mobileEt'", EditText.class);
    // The area label is both a field and a click target, so it is found once, cast to TextView and
    // kept in cityView for unbind().
    view = Utils.findRequiredView(source, R.id.manager_city, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.manager_city, "field 'cityTv'", TextView.class);
    cityView = view;
    // Debounced: a click arriving before the main thread re-enables clicking is dropped, so a fast
    // double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.manager_detail, "field 'detailEt'", EditText.class);
    target.defaultCb = Utils.findRequiredViewAsType(source, R.id.manager_default, "field 'defaultCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ManagerAddressActivity target = this.target;
    // A second unbind() throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.mobileEt = null;
    target.cityTv = null;
    target.detailEt = null;
    target.defaultCb = null;

    // Removing the listener releases the anonymous class, which holds the activity.
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
