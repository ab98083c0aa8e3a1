/*
 * Binds a SearchActivity's views to its fields and sends clicks on two containers to its onClick.
 * The constructor finds each required view under the source root, casts it to the declared type
 * and stores it on the target. It also keeps the two clickable views so that unbind can detach
 * their listeners. unbind may run once: it clears the target fields and listeners, and a second
 * call throws.
 */
package com.norravex.bhs.activity.map;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f0904ba;

  private View view7f0904ee;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view7f0904ba = view;
    // The debouncing listener ignores repeated clicks that come in before it re-enables, then
    // passes the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'searchText'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoinfo = Utils.findRequiredViewAsType(source, R.id.tv_noinfo, "field 'tvNoinfo'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The target reference doubles as the bound flag, where null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.searchText = null;
    target.layoutSearch = null;
    target.recyclerView = null;
    target.tvNoinfo = null;

    // Listeners are detached so the views kept here no longer call back into the released
    // activity.
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
  }
}
