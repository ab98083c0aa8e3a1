/*
 * Connects the views of the booking-detail activity's layout to that activity's fields, and sends
 * clicks on the right-side title and the back button to the activity's onClick. Each view is
 * looked up by id under a root view. A missing view, or one of the wrong type, makes construction
 * fail with a message naming the field. The two clickable views are also kept in fields of this
 * object, so unbind can later detach their listeners after nulling every bound field.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;

public class BespeakInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null afterwards means the bindings
   * are already gone.
   */
  private BespeakInfoActivity target;

  /**
   * Holds the right-side title view only so unbind can remove its click listener.
   */
  private View view7f090724;

  /**
   * Holds the back view only so unbind can remove its click listener.
   */
  private View view7f0900fd;

  public BespeakInfoActivity_ViewBinding(BespeakInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public BespeakInfoActivity_ViewBinding(final BespeakInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is fetched once as a plain View and then cast, so the same reference fills the
    // field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    view7f090724 = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks before forwarding to the
    // activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    target.shopAddresTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddresTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.remarkseTv = Utils.findRequiredViewAsType(source, R.id.remarkse_tv, "field 'remarkseTv'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    target.handleTime = Utils.findRequiredViewAsType(source, R.id.handle_time, "field 'handleTime'", TextView.class);
    target.tvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'tvHandlePerson'", TextView.class);
    target.handleLayout = Utils.findRequiredViewAsType(source, R.id.handle_layout, "field 'handleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    BespeakInfoActivity target = this.target;
    // A second unbind call fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightSideTitle = null;
    target.carNumber = null;
    target.statusTv = null;
    target.shopTv = null;
    target.shopAddresTv = null;
    target.timeTv = null;
    target.serviceNameTv = null;
    target.remarkseTv = null;
    target.tvUserName = null;
    target.tvContactNumber = null;
    target.handleTime = null;
    target.tvHandlePerson = null;
    target.handleLayout = null;
    target.back = null;
    target.scrollView = null;
    target.emptyView = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
