/*
 * Connects ChooseTimeActivity's annotated fields and its back button to the views in its layout,
 * and undoes that on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. Each lookup throws if the id is missing or the view
 * has another type, so the layout must contain all of these views. unbind clears the fields and
 * the back button's listener, and it may run only once.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.wang.avi.AVLoadingIndicatorView;

public class ChooseTimeActivity_ViewBinding implements Unbinder {
  private ChooseTimeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131296509;

  public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTimeActivity_ViewBinding(final ChooseTimeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.chooseDataRecy = Utils.findRequiredViewAsType(source, R.id.choose_data_recy, "field 'chooseDataRecy'", RecyclerView.class);
    target.choosetimeAvi = Utils.findRequiredViewAsType(source, R.id.choosetime_avi, "field 'choosetimeAvi'", AVLoadingIndicatorView.class);
    target.chooseMorningRecy = Utils.findRequiredViewAsType(source, R.id.choose_morning_recy, "field 'chooseMorningRecy'", RecyclerView.class);
    target.chooseAfternoonRecy = Utils.findRequiredViewAsType(source, R.id.choose_afternoon_recy, "field 'chooseAfternoonRecy'", RecyclerView.class);
    target.recyclerLin = Utils.findRequiredViewAsType(source, R.id.recycler_lin, "field 'recyclerLin'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.choosetime_scrollview, "field 'scrollview'", ScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296509 = view;
    // The debouncing listener drops clicks that follow too closely on an accepted one, then calls
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    target.title = null;
    target.chooseDataRecy = null;
    target.choosetimeAvi = null;
    target.chooseMorningRecy = null;
    target.chooseAfternoonRecy = null;
    target.recyclerLin = null;
    target.scrollview = null;
    target.emptyView = null;

    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
