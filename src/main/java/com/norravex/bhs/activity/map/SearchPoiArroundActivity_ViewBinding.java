/*
 * Binds the views of SearchPoiArroundActivity's layout into the activity's fields and sends clicks
 * on the back, tvSearch, navigation and tvBottom views to the activity's single onClick method.
 * The constructor does all the lookups. unbind later clears those fields, drops the listeners and
 * refuses to run twice.
 */
package com.norravex.bhs.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;

public class SearchPoiArroundActivity_ViewBinding implements Unbinder {
  private SearchPoiArroundActivity target;

  /**
   * Each of the four click-wired views is kept in its own field for one reason: so unbind can
   * remove its listener.
   */
  private View view7f0900fd;

  private View view7f0909cd;

  private View view7f0905fe;

  private View view7f090922;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window.
   */
  public SearchPoiArroundActivity_ViewBinding(SearchPoiArroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPoiArroundActivity_ViewBinding(final SearchPoiArroundActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source. A layout
    // without this view stops the binding at construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900fd = view;
    // The listener captures target and forwards every click to the same onClick. The activity
    // tells the four views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a field and no click handler.
    target.poisearchSearchEt = Utils.findRequiredViewAsType(source, R.id.poisearch_search_et, "field 'poisearchSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0909cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.poisearchTitle = Utils.findRequiredViewAsType(source, R.id.poisearch_title, "field 'poisearchTitle'", LinearLayout.class);
    target.poiSearchNameImage = Utils.findRequiredViewAsType(source, R.id.poisearch_name_im, "field 'poiSearchNameImage'", ImageView.class);
    target.resultName = Utils.findRequiredViewAsType(source, R.id.poisearch_name, "field 'resultName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.poisearch_distance, "field 'distance'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.poisearch_address, "field 'address'", TextView.class);
    target.poiSearchResult = Utils.findRequiredViewAsType(source, R.id.poisearch_result, "field 'poiSearchResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClick'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", ImageView.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onClick'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view7f090922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view is only bound. The activity still has to forward its own lifecycle calls to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    SearchPoiArroundActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // running on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.poisearchSearchEt = null;
    target.tvSearch = null;
    target.poisearchTitle = null;
    target.poiSearchNameImage = null;
    target.resultName = null;
    target.distance = null;
    target.address = null;
    target.poiSearchResult = null;
    target.navigation = null;
    target.tvBottom = null;
    target.mapView = null;

    // The anonymous listeners hold a reference to the activity. Removing them stops the views from
    // keeping it reachable after unbind.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0909cd.setOnClickListener(null);
    view7f0909cd = null;
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f090922.setOnClickListener(null);
    view7f090922 = null;
  }
}
