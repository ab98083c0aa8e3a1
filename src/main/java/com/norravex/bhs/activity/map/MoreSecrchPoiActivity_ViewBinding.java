/*
 * Looks up the search screen's back button, search label, eight more labels, four radio buttons,
 * the radio group, the title bar and the search field under a root view, and assigns all seventeen
 * to the activity. Clicks on the fourteen clickable views all go to the single onClick(View),
 * which has to tell them apart by the view's id. unbind() clears the fields and removes every
 * listener.
 */
package com.norravex.bhs.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * The @BindView fields and @OnClick targets of MoreSecrchPoiActivity.
 */
public class MoreSecrchPoiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), which is how a repeated unbind() is
   * detected.
   */
  private MoreSecrchPoiActivity target;

  /**
   * Each clickable view is kept in its own field here as well as in the activity's, because
   * unbind() nulls the activity's fields first and still needs the views to remove their
   * listeners.
   */
  private View viewBack;

  private View viewTvSearch;

  private View viewTvFood;

  private View viewTvHotel;

  private View viewTvSupermarket;

  private View viewTvCarwash;

  private View viewTvHairdressing;

  private View viewTvDrugstore;

  private View viewTvBank;

  private View viewTvScenic;

  private View viewPoisearchTraffic;

  private View viewPoisearchParking;

  private View viewPoisearchShop;

  private View viewPoisearchGasstation;

  public MoreSecrchPoiActivity_ViewBinding(MoreSecrchPoiActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must be set
    // before it runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No lookup depends on another, but a failed lookup throws and leaves every later field unset.
   */
  public MoreSecrchPoiActivity_ViewBinding(final MoreSecrchPoiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not of
    // the expected type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // All fourteen listeners are debounced and share one gate: a click that comes before the main
    // thread re-enables clicking is dropped, even when it lands on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each block from here repeats the same steps for one view: find it, cast it, keep it in a
    // local field, and attach a listener that forwards to onClick(View).
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eight labels from here to the radio buttons all forward to the same onClick(View), so
    // each one is told apart only by its id.
    view = Utils.findRequiredView(source, R.id.tv_food, "field 'tvFood' and method 'onClick'");
    target.tvFood = Utils.castView(view, R.id.tv_food, "field 'tvFood'", TextView.class);
    viewTvFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel, "field 'tvHotel' and method 'onClick'");
    target.tvHotel = Utils.castView(view, R.id.tv_hotel, "field 'tvHotel'", TextView.class);
    viewTvHotel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supermarket, "field 'tvSupermarket' and method 'onClick'");
    target.tvSupermarket = Utils.castView(view, R.id.tv_supermarket, "field 'tvSupermarket'", TextView.class);
    viewTvSupermarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carwash, "field 'tvCarwash' and method 'onClick'");
    target.tvCarwash = Utils.castView(view, R.id.tv_carwash, "field 'tvCarwash'", TextView.class);
    viewTvCarwash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hairdressing, "field 'tvHairdressing' and method 'onClick'");
    target.tvHairdressing = Utils.castView(view, R.id.tv_hairdressing, "field 'tvHairdressing'", TextView.class);
    viewTvHairdressing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drugstore, "field 'tvDrugstore' and method 'onClick'");
    target.tvDrugstore = Utils.castView(view, R.id.tv_drugstore, "field 'tvDrugstore'", TextView.class);
    viewTvDrugstore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewTvBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scenic, "field 'tvScenic' and method 'onClick'");
    target.tvScenic = Utils.castView(view, R.id.tv_scenic, "field 'tvScenic'", TextView.class);
    viewTvScenic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons get plain click listeners too; a RadioButton click checks the button in
    // its group first, so onClick sees the new checked state.
    view = Utils.findRequiredView(source, R.id.poisearch_traffic, "field 'poisearchTraffic' and method 'onClick'");
    target.poisearchTraffic = Utils.castView(view, R.id.poisearch_traffic, "field 'poisearchTraffic'", RadioButton.class);
    viewPoisearchTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poisearch_parking, "field 'poisearchParking' and method 'onClick'");
    target.poisearchParking = Utils.castView(view, R.id.poisearch_parking, "field 'poisearchParking'", RadioButton.class);
    viewPoisearchParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poisearch_shop, "field 'poisearchShop' and method 'onClick'");
    target.poisearchShop = Utils.castView(view, R.id.poisearch_shop, "field 'poisearchShop'", RadioButton.class);
    viewPoisearchShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poisearch_gasstation, "field 'poisearchGasstation' and method 'onClick'");
    target.poisearchGasstation = Utils.castView(view, R.id.poisearch_gasstation, "field 'poisearchGasstation'", RadioButton.class);
    viewPoisearchGasstation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group, title bar and search field get no listener, so each is found and cast in a single
    // call.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.poisearchTitle = Utils.findRequiredViewAsType(source, R.id.poisearch_title, "field 'poisearchTitle'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.poisearch_search_et, "field 'editSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MoreSecrchPoiActivity target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in a different order from the one they were bound in; the order has
    // no effect, since each is set to null on its own.
    target.back = null;
    target.tvFood = null;
    target.tvHotel = null;
    target.tvSupermarket = null;
    target.tvCarwash = null;
    target.tvHairdressing = null;
    target.tvDrugstore = null;
    target.poisearchGasstation = null;
    target.poisearchShop = null;
    target.poisearchTraffic = null;
    target.poisearchParking = null;
    target.radioGroup = null;
    target.tvBank = null;
    target.tvScenic = null;
    target.poisearchTitle = null;
    target.editSearch = null;
    target.tvSearch = null;

    // Each stored view drops its listener, which releases the anonymous class holding the activity
    // and keeps a late click from reaching an activity whose fields are already null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvFood.setOnClickListener(null);
    viewTvFood = null;
    viewTvHotel.setOnClickListener(null);
    viewTvHotel = null;
    viewTvSupermarket.setOnClickListener(null);
    viewTvSupermarket = null;
    viewTvCarwash.setOnClickListener(null);
    viewTvCarwash = null;
    viewTvHairdressing.setOnClickListener(null);
    viewTvHairdressing = null;
    viewTvDrugstore.setOnClickListener(null);
    viewTvDrugstore = null;
    viewTvBank.setOnClickListener(null);
    viewTvBank = null;
    viewTvScenic.setOnClickListener(null);
    viewTvScenic = null;
    viewPoisearchTraffic.setOnClickListener(null);
    viewPoisearchTraffic = null;
    viewPoisearchParking.setOnClickListener(null);
    viewPoisearchParking = null;
    viewPoisearchShop.setOnClickListener(null);
    viewPoisearchShop = null;
    viewPoisearchGasstation.setOnClickListener(null);
    viewPoisearchGasstation = null;
  }
}
