/*
 * Binds views from a layout into fields of PoiAroundSearchActivity and sends clicks on ten of them
 * to the activity's single onClick method, then undoes all of it in unbind. The constructor looks
 * up each id through ButterKnife's Utils, which throws if a required view is missing or has the
 * wrong type. For each clickable view, a reference is kept in this class as well as in the
 * activity, so unbind can still detach its listener after the activity's fields have been nulled.
 * Binding must happen after the activity's layout exists, and unbind may run only once.
 */
package com.norravex.bhs.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;

public class PoiAroundSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is the marker that bindings have
   * already been cleared.
   */
  private PoiAroundSearchActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners.
   */
  private View backClickView;
  private View cancleSearchClickView;
  private View poisearchSearchLinClickView;
  private View gasStationClickView;
  private View parkingClickView;
  private View trafficClickView;
  private View shopClickView;
  private View poisearchMoreClickView;
  private View navigationClickView;
  private View tvBottomClickView;

  public PoiAroundSearchActivity_ViewBinding(PoiAroundSearchActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PoiAroundSearchActivity_ViewBinding(final PoiAroundSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text ends up in that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // ButterKnife's debouncing listener drops a second click until it re-enables itself, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares target.onClick, so the activity must branch on the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    // Not clickable, so only the field is set and no click view is kept.
    target.toSearch = Utils.findRequiredViewAsType(source, R.id.poisearch_tosearch, "field 'toSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.poisearch_cancle_search, "field 'cancleSearch' and method 'onClick'");
    target.cancleSearch = Utils.castView(view, R.id.poisearch_cancle_search, "field 'cancleSearch'", TextView.class);
    cancleSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poisearch_search_lin, "field 'poisearchSearchLin' and method 'onClick'");
    target.poisearchSearchLin = Utils.castView(view, R.id.poisearch_search_lin, "field 'poisearchSearchLin'", LinearLayout.class);
    poisearchSearchLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the group is bound here; its radio buttons get their own click listeners below.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.poisearch_gasstation, "field 'gasStation' and method 'onClick'");
    target.gasStation = Utils.castView(view, R.id.poisearch_gasstation, "field 'gasStation'", RadioButton.class);
    gasStationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poisearch_parking, "field 'parking' and method 'onClick'");
    target.parking = Utils.castView(view, R.id.poisearch_parking, "field 'parking'", RadioButton.class);
    parkingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poisearch_traffic, "field 'traffic' and method 'onClick'");
    target.traffic = Utils.castView(view, R.id.poisearch_traffic, "field 'traffic'", RadioButton.class);
    trafficClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poisearch_shop, "field 'shop' and method 'onClick'");
    target.shop = Utils.castView(view, R.id.poisearch_shop, "field 'shop'", RadioButton.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poisearch_more, "field 'poisearch_more' and method 'onClick'");
    target.poisearch_more = Utils.castView(view, R.id.poisearch_more, "field 'poisearch_more'", RadioButton.class);
    poisearchMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These result views are display-only and get no listener.
    target.resultName = Utils.findRequiredViewAsType(source, R.id.poisearch_name, "field 'resultName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.poisearch_distance, "field 'distance'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.poisearch_address, "field 'address'", TextView.class);
    target.poiSearchResult = Utils.findRequiredViewAsType(source, R.id.poisearch_result, "field 'poiSearchResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClick'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", ImageView.class);
    navigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.poiSearchNameImage = Utils.findRequiredViewAsType(source, R.id.poisearch_name_im, "field 'poiSearchNameImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onClick'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    tvBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view is only assigned; its lifecycle calls are left to the activity.
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'aMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PoiAroundSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    // Nulling the fields releases the views; after this, the activity must not read these fields.
    target.back = null;
    target.toSearch = null;
    target.cancleSearch = null;
    target.poisearchSearchLin = null;
    target.radioGroup = null;
    target.gasStation = null;
    target.parking = null;
    target.traffic = null;
    target.shop = null;
    target.poisearch_more = null;
    target.resultName = null;
    target.distance = null;
    target.address = null;
    target.poiSearchResult = null;
    target.navigation = null;
    target.poiSearchNameImage = null;
    target.tvBottom = null;
    target.aMapView = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    backClickView.setOnClickListener(null);
    backClickView = null;
    cancleSearchClickView.setOnClickListener(null);
    cancleSearchClickView = null;
    poisearchSearchLinClickView.setOnClickListener(null);
    poisearchSearchLinClickView = null;
    gasStationClickView.setOnClickListener(null);
    gasStationClickView = null;
    parkingClickView.setOnClickListener(null);
    parkingClickView = null;
    trafficClickView.setOnClickListener(null);
    trafficClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    poisearchMoreClickView.setOnClickListener(null);
    poisearchMoreClickView = null;
    navigationClickView.setOnClickListener(null);
    navigationClickView = null;
    tvBottomClickView.setOnClickListener(null);
    tvBottomClickView = null;
  }
}
