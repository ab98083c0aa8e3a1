/*
 * Connects a MyFragment to the views of its inflated layout and sends taps on nineteen of those
 * views to the fragment's single OnClick method. The constructor finds each view by resource id in
 * the source hierarchy and writes most of them into the fragment's fields. It also attaches a
 * debouncing listener to each clickable view and keeps its own reference to that view. unbind
 * reverses this: it clears the fragment's fields, detaches each listener and drops the held views.
 * The constructor must finish before unbind runs, and unbind may run only once per instance.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements butterknife's Unbinder so the owner can call unbind when the view hierarchy goes
 * away. The only state is the target fragment plus one reference per clickable view.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats a null here as the sign that bindings
   * were already cleared.
   */
  private MyFragment target;

  /**
   * Each of the nineteen View fields below holds one clickable view so unbind can remove its
   * listener. Nine of them are also stored in a fragment field; the other ten are held only here.
   */
  private View shimingTvView;
  private View chaozhiyuyueTvView;
  private View serviceMotoOrderView;
  private View myDynamicTvView;
  private View jifenTvView;
  private View shareTvView;
  private View serviceOrderTvView;
  private View myCaseTvView;
  private View mySafeguardTvView;
  private View settingLayoutView;
  private View vehiclePrivacyTvView;
  private View myGarageTvView;
  private View serviceNuochetieTvView;
  private View myOrderTvView;
  private View addressTvView;
  private View infoLayoutView;
  private View followsLayoutView;
  private View memberRightsLayoutView;
  private View helpCenterTvView;

  /**
   * Every lookup is required. If the source hierarchy lacks an id, or the view there has the wrong
   * class, butterknife throws IllegalStateException with the quoted description in its message,
   * and later fields stay unassigned. So the layout passed as source must contain every id
   * referenced below.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view. Its value is copied into a dedicated
    // field before the next lookup overwrites it.
    View view;
    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.head_portrait_Iv, "field 'portraitIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // A view that is both a field and a click target is found untyped first and then cast
    // separately. That way the same instance fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.shiming_tv, "field 'shimingTv' and method 'OnClick'");
    target.shimingTv = Utils.castView(view, R.id.shiming_tv, "field 'shimingTv'", TextView.class);
    shimingTvView = view;
    // Every listener forwards to the same target.OnClick, so the fragment must tell taps apart by
    // the view passed in, for example by its id. DebouncingOnClickListener ignores a click that
    // arrives before its posted re-enable runs. Its flag is shared by all such listeners, so a
    // quick second tap, even on another of these views, produces no second OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vipIv, "field 'vipIv'", ImageView.class);
    target.followsCountTv = Utils.findRequiredViewAsType(source, R.id.followsCountTv, "field 'followsCountTv'", TextView.class);
    target.likesCountTv = Utils.findRequiredViewAsType(source, R.id.likesCountTv, "field 'likesCountTv'", TextView.class);
    target.memberLevelTv = Utils.findRequiredViewAsType(source, R.id.memberLevelTv, "field 'memberLevelTv'", TextView.class);
    target.safeguardLayout = Utils.findRequiredViewAsType(source, R.id.safeguard_layout, "field 'safeguardLayout'", LinearLayout.class);
    target.my_car_root = Utils.findRequiredViewAsType(source, R.id.my_car_root, "field 'my_car_root'", RelativeLayout.class);
    // Bound with findRequiredView and no type, so my_car_root_line is a plain View and any view
    // class is accepted under that id.
    target.my_car_root_line = Utils.findRequiredView(source, R.id.my_car_root_line, "field 'my_car_root_line'");
    target.default_car_logo = Utils.findRequiredViewAsType(source, R.id.default_car_logo, "field 'default_car_logo'", ImageView.class);
    target.default_car_nickname = Utils.findRequiredViewAsType(source, R.id.default_car_nickname, "field 'default_car_nickname'", TextView.class);
    target.default_car_vip = Utils.findRequiredViewAsType(source, R.id.default_car_vip, "field 'default_car_vip'", ImageView.class);
    target.default_car_safe = Utils.findRequiredViewAsType(source, R.id.default_car_safe, "field 'default_car_safe'", TextView.class);
    target.default_car_safe_root = Utils.findRequiredViewAsType(source, R.id.default_car_safe_root, "field 'default_car_safe_root'", RelativeLayout.class);
    // Follows the same find, cast, store and listen sequence as the view above, with the reference
    // kept in chaozhiyuyueTvView for unbind.
    view = Utils.findRequiredView(source, R.id.my_chaozhiyuyue, "field 'my_chaozhiyuyue' and method 'OnClick'");
    target.my_chaozhiyuyue = Utils.castView(view, R.id.my_chaozhiyuyue, "field 'my_chaozhiyuyue'", TextView.class);
    chaozhiyuyueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // This id is separate from the clickable serviceMotoOrder bound next, so the count text and
    // the tappable container are different views.
    target.myMotoOrderCount = Utils.findRequiredViewAsType(source, R.id.service_moto_order_tv_2, "field 'myMotoOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_moto_order_tv, "field 'serviceMotoOrder' and method 'OnClick'");
    // The cast requires a LinearLayout here, not a TextView. If that view's type in the layout
    // changes, this call throws at bind time.
    target.serviceMotoOrder = Utils.castView(view, R.id.service_moto_order_tv, "field 'serviceMotoOrder'", LinearLayout.class);
    serviceMotoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dynamic_tv, "field 'my_dynamic_tv' and method 'OnClick'");
    target.my_dynamic_tv = Utils.castView(view, R.id.my_dynamic_tv, "field 'my_dynamic_tv'", TextView.class);
    myDynamicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_tv, "field 'jifen_tv' and method 'OnClick'");
    target.jifen_tv = Utils.castView(view, R.id.jifen_tv, "field 'jifen_tv'", TextView.class);
    jifenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'share_tv' and method 'OnClick'");
    target.share_tv = Utils.castView(view, R.id.share_tv, "field 'share_tv'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_order_tv, "field 'service_order_tv' and method 'OnClick'");
    target.service_order_tv = Utils.castView(view, R.id.service_order_tv, "field 'service_order_tv'", TextView.class);
    serviceOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_case_tv, "field 'my_case_tv' and method 'OnClick'");
    target.my_case_tv = Utils.castView(view, R.id.my_case_tv, "field 'my_case_tv'", TextView.class);
    myCaseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_safeguard_tv, "field 'my_safeguard_tv' and method 'OnClick'");
    target.my_safeguard_tv = Utils.castView(view, R.id.my_safeguard_tv, "field 'my_safeguard_tv'", TextView.class);
    mySafeguardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // From here on, views get only a listener. The description names just the method, no fragment
    // field is written, and the field on the left is the only reference unbind later uses.
    view = Utils.findRequiredView(source, R.id.settingLayout, "method 'OnClick'");
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_privacy_tv, "method 'OnClick'");
    vehiclePrivacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_garage_tv, "method 'OnClick'");
    myGarageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_nuochetie_tv, "method 'OnClick'");
    serviceNuochetieTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_tv, "method 'OnClick'");
    myOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressTv, "method 'OnClick'");
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'OnClick'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.followsLayout, "method 'OnClick'");
    followsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberRightsLayout, "method 'OnClick'");
    memberRightsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // This is the last binding. Adding another clickable view needs a holder field, a listener
    // here and a matching removal in unbind, or the listener stays attached after unbinding.
    view = Utils.findRequiredView(source, R.id.help_center_tv, "method 'OnClick'");
    helpCenterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Call this once, when the fragment's view is torn down. Afterwards the fragment's bound fields
   * are null, so fragment code that reads them must not run after this.
   */
  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fragment's fields can
    // still be reset below.
    MyFragment target = this.target;
    // A second unbind finds the field already null and fails here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty-four fragment fields written in the constructor are reset. Listener-only
    // views never had a fragment field.
    target.portraitIv = null;
    target.nameTv = null;
    target.shimingTv = null;
    target.vipIv = null;
    target.followsCountTv = null;
    target.likesCountTv = null;
    target.memberLevelTv = null;
    target.safeguardLayout = null;
    target.my_car_root = null;
    target.my_car_root_line = null;
    target.default_car_logo = null;
    target.default_car_nickname = null;
    target.default_car_vip = null;
    target.default_car_safe = null;
    target.default_car_safe_root = null;
    target.my_chaozhiyuyue = null;
    target.myMotoOrderCount = null;
    target.serviceMotoOrder = null;
    target.my_dynamic_tv = null;
    target.jifen_tv = null;
    target.share_tv = null;
    target.service_order_tv = null;
    target.my_case_tv = null;
    target.my_safeguard_tv = null;

    // Removing each listener detaches the anonymous listener, which captures target, from the
    // view; the view reference itself is released next. These calls assume the constructor
    // completed, because each field is dereferenced without a null check.
    shimingTvView.setOnClickListener(null);
    shimingTvView = null;
    chaozhiyuyueTvView.setOnClickListener(null);
    chaozhiyuyueTvView = null;
    serviceMotoOrderView.setOnClickListener(null);
    serviceMotoOrderView = null;
    myDynamicTvView.setOnClickListener(null);
    myDynamicTvView = null;
    jifenTvView.setOnClickListener(null);
    jifenTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    serviceOrderTvView.setOnClickListener(null);
    serviceOrderTvView = null;
    myCaseTvView.setOnClickListener(null);
    myCaseTvView = null;
    mySafeguardTvView.setOnClickListener(null);
    mySafeguardTvView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    vehiclePrivacyTvView.setOnClickListener(null);
    vehiclePrivacyTvView = null;
    myGarageTvView.setOnClickListener(null);
    myGarageTvView = null;
    serviceNuochetieTvView.setOnClickListener(null);
    serviceNuochetieTvView = null;
    myOrderTvView.setOnClickListener(null);
    myOrderTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    followsLayoutView.setOnClickListener(null);
    followsLayoutView = null;
    memberRightsLayoutView.setOnClickListener(null);
    memberRightsLayoutView = null;
    // This pair mirrors the final binding in the constructor. Every holder field ends null, so
    // this instance keeps no views after unbind returns.
    helpCenterTvView.setOnClickListener(null);
    helpCenterTvView = null;
  }
}
