/*
 * Binds the title, the brand and config name views and the list of ChooseCarConfigActivity into
 * its fields, wires the back button to its onClick, and clears all of that in unbind.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class ChooseCarConfigActivity_ViewBinding implements Unbinder {
  private ChooseCarConfigActivity target;

  private View backView;

  public ChooseCarConfigActivity_ViewBinding(ChooseCarConfigActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCarConfigActivity_ViewBinding(final ChooseCarConfigActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.choosecarconfig_brandname, "field 'brandName'", TextView.class);
    target.configName = Utils.findRequiredViewAsType(source, R.id.choosecarconfig_configname, "field 'configName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.choosecarconfig_list, "field 'listView'", ListView.class);
    View view;
    // A missing required view fails here at bind time; clicks on back are debounced before
    // reaching onClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCarConfigActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.brandName = null;
    target.configName = null;
    target.listView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
