package com.norravex.bhs.activity.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * The @BindView fields and the ten @OnClick ids of SetNaviActivity (res/values/public.xml keeps
 * those ids); ids without a case in onClick do nothing there.
 */
public class SetNaviActivity_ViewBinding implements Unbinder {
  private SetNaviActivity target;

  private View view2131297259;

  private View view2131297494;

  private View view2131297481;

  private View view2131298765;

  private View view2131296644;

  private View view2131297028;

  private View view2131297020;

  private View view2131297265;

  private View view2131297263;

  private View view2131296637;

  public SetNaviActivity_ViewBinding(SetNaviActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNaviActivity_ViewBinding(final SetNaviActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_change, "field 'imChange' and method 'onClick'");
    target.imChange = Utils.castView(view, R.id.im_change, "field 'imChange'", ImageView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_address, "field 'layoutHomeAddress' and method 'onClick'");
    target.layoutHomeAddress = Utils.castView(view, R.id.layout_home_address, "field 'layoutHomeAddress'", RelativeLayout.class);
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_address, "field 'layoutCompanyAddress' and method 'onClick'");
    target.layoutCompanyAddress = Utils.castView(view, R.id.layout_company_address, "field 'layoutCompanyAddress'", RelativeLayout.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_navi, "field 'btnStartNavi' and method 'onClick'");
    target.btnStartNavi = Utils.castView(view, R.id.btn_start_navi, "field 'btnStartNavi'", Button.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_person_location, "field 'editPersonLocation' and method 'onClick'");
    target.editPersonLocation = Utils.castView(view, R.id.edit_person_location, "field 'editPersonLocation'", TextView.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_input_location, "field 'editInputLocation' and method 'onClick'");
    target.editInputLocation = Utils.castView(view, R.id.edit_input_location, "field 'editInputLocation'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hm, "field 'imHm' and method 'onClick'");
    target.imHm = Utils.castView(view, R.id.im_hm, "field 'imHm'", ImageView.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_gs, "field 'imGs' and method 'onClick'");
    target.imGs = Utils.castView(view, R.id.im_gs, "field 'imGs'", ImageView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_routing, "field 'btnRouting' and method 'onClick'");
    target.btnRouting = Utils.castView(view, R.id.btn_routing, "field 'btnRouting'", Button.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPurlieu = Utils.findRequiredViewAsType(source, R.id.tv_purlieu, "field 'tvPurlieu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutSetAddress = Utils.findRequiredViewAsType(source, R.id.layout_set_address, "field 'layoutSetAddress'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RadioButton.class);
    target.rbWalk = Utils.findRequiredViewAsType(source, R.id.rb_walk, "field 'rbWalk'", RadioButton.class);
    target.rbDriverRide = Utils.findRequiredViewAsType(source, R.id.rb_driver_ride, "field 'rbDriverRide'", RadioButton.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    SetNaviActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInputLocation = null;
    target.editPersonLocation = null;
    target.imChange = null;
    target.tvPurlieu = null;
    target.recyclerView = null;
    target.layoutSetAddress = null;
    target.tvSearch = null;
    target.radioGroup = null;
    target.rbDriver = null;
    target.rbWalk = null;
    target.rbDriverRide = null;
    target.tvHomeAddress = null;
    target.layoutHomeAddress = null;
    target.imHm = null;
    target.tvCompanyAddress = null;
    target.layoutCompanyAddress = null;
    target.imGs = null;
    target.btnRouting = null;
    target.btnStartNavi = null;
    target.mapView = null;

    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131298765.setOnClickListener(null);
    view2131298765 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
