/*
 * Binds the views of a BespeakOnLineActivity layout into its fields and later releases them. The
 * constructor looks up each required view under the given root and assigns it to a field of the
 * target. It also gives seven clickable views a debounced listener that forwards to the target's
 * single onClick method. Those seven views are also kept in this object's own fields so unbind can
 * still reach them. unbind may run only once after construction; it nulls every target field, then
 * removes each listener.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;

public class BespeakOnLineActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how a second unbind
   * call is detected.
   */
  private BespeakOnLineActivity target;

  /**
   * Each of these seven fields keeps a view that got a click listener, because the matching target
   * fields are nulled before the listeners are removed in unbind.
   */
  private View view7f0900fd;

  private View view7f090724;

  private View view7f090227;

  private View view7f0902a8;

  private View view7f09022b;

  private View view7f0902a4;

  private View view7f0902a3;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * view hierarchy.
   */
  public BespeakOnLineActivity_ViewBinding(BespeakOnLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source or the view is not of the expected
   * class, Utils throws IllegalStateException whose message includes the quoted description, and
   * the fields assigned before that point stay set.
   */
  public BespeakOnLineActivity_ViewBinding(final BespeakOnLineActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is fetched once as a plain View, so the same
    // reference can be cast for the field, saved locally and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f0900fd = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick; since all
    // seven listeners call the same target.onClick, that method must tell the views apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_car, "field 'chooseCarLin' and method 'onClick'");
    target.chooseCarLin = Utils.castView(view, R.id.choose_car, "field 'chooseCarLin'", RelativeLayout.class);
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.carShopTv = Utils.findRequiredViewAsType(source, R.id.car_shop, "field 'carShopTv'", TextView.class);
    target.carKmEd = Utils.findRequiredViewAsType(source, R.id.car_km, "field 'carKmEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_km, "field 'deleteKm' and method 'onClick'");
    target.deleteKm = Utils.castView(view, R.id.delete_km, "field 'deleteKm'", LinearLayout.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bespeakTimeTv = Utils.findRequiredViewAsType(source, R.id.bespeak_time, "field 'bespeakTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_time, "field 'chooseTimeLin' and method 'onClick'");
    target.chooseTimeLin = Utils.castView(view, R.id.choose_time, "field 'chooseTimeLin'", RelativeLayout.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contactNumberEd = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumberEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_contact_number, "field 'deleteContactNumber' and method 'onClick'");
    target.deleteContactNumber = Utils.castView(view, R.id.delete_contact_number, "field 'deleteContactNumber'", LinearLayout.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names the field recyclerView even though its id is bespeak_recy, so a
    // failure message points at the Java field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bespeak_recy, "field 'recyclerView'", RecyclerView.class);
    target.bespeakDescribeEd = Utils.findRequiredViewAsType(source, R.id.bespeak_describe, "field 'bespeakDescribeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_bespeak_describe, "field 'deleteBespeakDescribe' and method 'onClick'");
    target.deleteBespeakDescribe = Utils.castView(view, R.id.delete_bespeak_describe, "field 'deleteBespeakDescribe'", LinearLayout.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.serviceIm = Utils.findRequiredViewAsType(source, R.id.service_im, "field 'serviceIm'", ImageView.class);
    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", TextView.class);
    target.serviceContent = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'serviceContent'", TextView.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.service_layout, "field 'serviceLayout'", RelativeLayout.class);
    target.bespeakKind = Utils.findRequiredViewAsType(source, R.id.bespeak_kind, "field 'bespeakKind'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // EmptyView is an app class; the cast accepts it or any subclass of it.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.layoutNumber = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'layoutNumber'", RelativeLayout.class);
    target.layoutDescribe = Utils.findRequiredViewAsType(source, R.id.layout_describe, "field 'layoutDescribe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the target's fields are cleared; a
    // second call finds null and throws.
    BespeakOnLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.carNumberTv = null;
    target.chooseCarLin = null;
    target.carShopTv = null;
    target.carKmEd = null;
    target.deleteKm = null;
    target.bespeakTimeTv = null;
    target.chooseTimeLin = null;
    target.contactNumberEd = null;
    target.deleteContactNumber = null;
    target.recyclerView = null;
    target.bespeakDescribeEd = null;
    target.deleteBespeakDescribe = null;
    target.serviceIm = null;
    target.serviceTitle = null;
    target.serviceContent = null;
    target.serviceLayout = null;
    target.bespeakKind = null;
    target.scrollView = null;
    target.emptyView = null;
    target.layoutNumber = null;
    target.layoutDescribe = null;

    // Listeners are removed through the saved references because the target's fields were nulled
    // above; afterwards the views no longer hold a listener that captures the target.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
