/*
 * Binds the views of ChooseCarBrandActivity into its fields and wires the back button to its
 * onClick, and clears all of that again in unbind.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.MyCarListView;

public class ChooseCarBrandActivity_ViewBinding implements Unbinder {
  private ChooseCarBrandActivity target;

  private View backView;

  public ChooseCarBrandActivity_ViewBinding(ChooseCarBrandActivity target) {
    // Uses the window's decor view as the root in which all the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCarBrandActivity_ViewBinding(final ChooseCarBrandActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.serch = Utils.findRequiredViewAsType(source, R.id.choosecar_brand_sh, "field 'serch'", EditText.class);
    target.carBrandListView = Utils.findRequiredViewAsType(source, R.id.choosecar_brand_listview, "field 'carBrandListView'", ListView.class);
    target.resultListView = Utils.findRequiredViewAsType(source, R.id.choosecar_brand_search_result, "field 'resultListView'", ListView.class);
    target.noresult = Utils.findRequiredViewAsType(source, R.id.choosecar_brand_noresult, "field 'noresult'", TextView.class);
    target.myCarListView = Utils.findRequiredViewAsType(source, R.id.mycarlistview, "field 'myCarListView'", MyCarListView.class);
    View view;
    // Each view is required, so a layout missing one fails at bind time instead of leaving a null
    // field; the back click goes through DebouncingOnClickListener.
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
    ChooseCarBrandActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.serch = null;
    target.carBrandListView = null;
    target.resultListView = null;
    target.noresult = null;
    target.myCarListView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
