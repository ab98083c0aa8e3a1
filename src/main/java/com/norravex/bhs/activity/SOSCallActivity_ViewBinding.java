/*
 * Binds the SOS call screen's views into the fields of a SOSCallActivity and routes clicks on five
 * of them to its single onClick(View) method. The constructor looks up each view by id under a
 * root view, casts it to the field's type and stores it on the target. Views that get a click
 * listener are also kept in private fields, so unbind can remove those listeners later. unbind may
 * run once; afterwards the target's view fields are null and the listeners are detached.
 */
package com.norravex.bhs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class SOSCallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private SOSCallActivity target;

  /**
   * Views that received click listeners are held here, apart from the target's typed fields, so
   * unbind can still reach them after it has nulled those fields.
   */
  private View backClick;

  private View rightSideTitleClick;

  private View callIcbClick;

  private View callShopHelpClick;

  private View callShopServiceClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public SOSCallActivity_ViewBinding(SOSCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SOSCallActivity_ViewBinding(final SOSCallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and the method in that error. The same view is then cast for the field and kept
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClick = view;
    // Each listener forwards to the same target.onClick, which must tell the views apart by id.
    // The debouncing base class drops taps that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler go straight through findRequiredViewAsType, which does the
    // lookup and the cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    rightSideTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_icb, "field 'callIcb' and method 'onClick'");
    target.callIcb = Utils.castView(view, R.id.call_icb, "field 'callIcb'", RelativeLayout.class);
    callIcbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.roadAssistanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.road_assistance_recyclerView, "field 'roadAssistanceRecyclerView'", RecyclerView.class);
    target.insuranceCompanyRecyclerView = Utils.findRequiredViewAsType(source, R.id.insurance_company_recyclerView, "field 'insuranceCompanyRecyclerView'", RecyclerView.class);
    target.titleShopCall = Utils.findRequiredViewAsType(source, R.id.title_shop_call, "field 'titleShopCall'", TextView.class);
    target.helpCallNumber = Utils.findRequiredViewAsType(source, R.id.help_call_number, "field 'helpCallNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_shop_help, "field 'callShopHelp' and method 'onClick'");
    target.callShopHelp = Utils.castView(view, R.id.call_shop_help, "field 'callShopHelp'", RelativeLayout.class);
    callShopHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.serviceCallNumber = Utils.findRequiredViewAsType(source, R.id.service_call_number, "field 'serviceCallNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_shop_service, "field 'callShopService' and method 'onClick'");
    target.callShopService = Utils.castView(view, R.id.call_shop_service, "field 'callShopService'", RelativeLayout.class);
    callShopServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SOSCallActivity target = this.target;
    // target is nulled just below, so a repeat call finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.callIcb = null;
    target.commonRecyclerView = null;
    target.roadAssistanceRecyclerView = null;
    target.insuranceCompanyRecyclerView = null;
    target.titleShopCall = null;
    target.helpCallNumber = null;
    target.callShopHelp = null;
    target.serviceCallNumber = null;
    target.callShopService = null;

    // Each anonymous listener holds the activity as its target. Leaving them on the views would
    // keep the activity reachable after unbind.
    backClick.setOnClickListener(null);
    backClick = null;
    rightSideTitleClick.setOnClickListener(null);
    rightSideTitleClick = null;
    callIcbClick.setOnClickListener(null);
    callIcbClick = null;
    callShopHelpClick.setOnClickListener(null);
    callShopHelpClick = null;
    callShopServiceClick.setOnClickListener(null);
    callShopServiceClick = null;
  }
}
