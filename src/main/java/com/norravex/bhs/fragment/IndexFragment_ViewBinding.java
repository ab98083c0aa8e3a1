/*
 * Connects IndexFragment's view fields to the views with matching ids under the given root. It
 * also attaches click listeners that all forward to the fragment's single OnClick method. Some
 * views are bound both as a field and for clicks, and some only for clicks. unbind nulls every
 * field and then removes each listener it attached, using its own saved references to those views.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.Button;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Besides target, this binding keeps one reference per clickable view, because unbind needs them
 * to detach listeners from views the fragment may have no field for.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * These views receive a listener that holds the fragment. Storing them lets unbind clear exactly
   * those listeners later.
   */
  private View advertLayoutView;
  private View secondBikeToCheyouquanView;
  private View secondBikeMoreView;
  private View btnToTopView;
  private View scanIvView;
  private View shopMoreView;
  private View anjiaMoreView;
  private View aimolvMoreView;
  private View kuaijiuyuanMoreView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // A reused holder for each clickable view while it is looked up, cast and given its listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hotProductRecycler = Utils.findRequiredViewAsType(source, R.id.hotProductRecycler, "field 'hotProductRecycler'", RecyclerView.class);
    target.buttonsRecycler = Utils.findRequiredViewAsType(source, R.id.my_buttons_recycler, "field 'buttonsRecycler'", RecyclerView.class);
    // Clickable views with a field are looked up untyped first, so the same view can be stored for
    // unbind and cast to the field's type. The message text names both the field and the method,
    // for the lookup error.
    view = Utils.findRequiredView(source, R.id.advertLayout, "field 'advertLayout' and method 'OnClick'");
    target.advertLayout = Utils.castView(view, R.id.advertLayout, "field 'advertLayout'", ImageView.class);
    advertLayoutView = view;
    // Butterknife's debouncing listener drops clicks that arrive before it has re-enabled itself
    // on the main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners route to the same OnClick with the tapped view. The fragment has to tell
        // the sources apart from that view.
        target.OnClick(p0);
      }
    });
    target.secondBikeRecycler = Utils.findRequiredViewAsType(source, R.id.second_bike_recycler, "field 'secondBikeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.second_bike_to_cheyouquan, "field 'secondBikeToCheyouquan' and method 'OnClick'");
    target.secondBikeToCheyouquan = Utils.castView(view, R.id.second_bike_to_cheyouquan, "field 'secondBikeToCheyouquan'", TextView.class);
    secondBikeToCheyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain field bindings. These views get no listener here, so unbind only nulls their fields.
    target.moto_jqx_root = Utils.findRequiredViewAsType(source, R.id.moto_jqx_root, "field 'moto_jqx_root'", RelativeLayout.class);
    target.motoJqxRecycler = Utils.findRequiredViewAsType(source, R.id.moto_jqx_recycler, "field 'motoJqxRecycler'", RecyclerView.class);
    target.anjiaTrainingRecycler = Utils.findRequiredViewAsType(source, R.id.anjia_training_recycler, "field 'anjiaTrainingRecycler'", RecyclerView.class);
    target.anjia_root = Utils.findRequiredViewAsType(source, R.id.anjia_root, "field 'anjia_root'", RelativeLayout.class);
    target.aimolv_root = Utils.findRequiredViewAsType(source, R.id.aimolv_root, "field 'aimolv_root'", RelativeLayout.class);
    target.aimolv_recycler = Utils.findRequiredViewAsType(source, R.id.aimolv_recycler, "field 'aimolv_recycler'", RecyclerView.class);
    target.kuaijiuyuan_root = Utils.findRequiredViewAsType(source, R.id.kuaijiuyuan_root, "field 'kuaijiuyuan_root'", RelativeLayout.class);
    target.kuaijiuyuan_recycler = Utils.findRequiredViewAsType(source, R.id.kuaijiuyuan_recycler, "field 'kuaijiuyuan_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.second_bike_more, "field 'secondBikeMore' and method 'OnClick'");
    target.secondBikeMore = Utils.castView(view, R.id.second_bike_more, "field 'secondBikeMore'", TextView.class);
    secondBikeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.nowGuanggaoState = Utils.findRequiredViewAsType(source, R.id.now_guanggao_state, "field 'nowGuanggaoState'", TextView.class);
    target.nowGuanggaoRoot = Utils.findRequiredViewAsType(source, R.id.now_guanggao_root, "field 'nowGuanggaoRoot'", LinearLayout.class);
    target.nowGuanggaoRoot0 = Utils.findRequiredViewAsType(source, R.id.now_guanggao_root0, "field 'nowGuanggaoRoot0'", RelativeLayout.class);
    target.ershouche_root = Utils.findRequiredViewAsType(source, R.id.ershouche_root, "field 'ershouche_root'", RelativeLayout.class);
    target.title_banner = Utils.findRequiredViewAsType(source, R.id.title_banner, "field 'title_banner'", LinearLayout.class);
    target.shangcheng_root = Utils.findRequiredViewAsType(source, R.id.shangcheng_root, "field 'shangcheng_root'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_top, "field 'btn_to_top' and method 'OnClick'");
    target.btn_to_top = Utils.castView(view, R.id.btn_to_top, "field 'btn_to_top'", Button.class);
    btnToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // scanIv and the four "more" views are bound only for clicks. They have no field in the
    // fragment and are reachable only through the references kept here.
    view = Utils.findRequiredView(source, R.id.scanIv, "method 'OnClick'");
    scanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_more, "method 'OnClick'");
    shopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anjia_more, "method 'OnClick'");
    anjiaMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aimolv_more, "method 'OnClick'");
    aimolvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaijiuyuan_more, "method 'OnClick'");
    kuaijiuyuanMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after the binding is released.
    // Code that reads them afterwards gets null.
    target.banner = null;
    target.refreshLayout = null;
    target.hotProductRecycler = null;
    target.buttonsRecycler = null;
    target.advertLayout = null;
    target.secondBikeRecycler = null;
    target.secondBikeToCheyouquan = null;
    target.moto_jqx_root = null;
    target.motoJqxRecycler = null;
    target.anjiaTrainingRecycler = null;
    target.anjia_root = null;
    target.aimolv_root = null;
    target.aimolv_recycler = null;
    target.kuaijiuyuan_root = null;
    target.kuaijiuyuan_recycler = null;
    target.secondBikeMore = null;
    target.nowGuanggaoState = null;
    target.nowGuanggaoRoot = null;
    target.nowGuanggaoRoot0 = null;
    target.ershouche_root = null;
    target.title_banner = null;
    target.shangcheng_root = null;
    target.llRoot = null;
    target.scrollView = null;
    target.btn_to_top = null;

    // Each listener is an inner class that captured the fragment. Removing it from the view ends
    // that reference, and the saved view reference is then dropped too.
    advertLayoutView.setOnClickListener(null);
    advertLayoutView = null;
    secondBikeToCheyouquanView.setOnClickListener(null);
    secondBikeToCheyouquanView = null;
    secondBikeMoreView.setOnClickListener(null);
    secondBikeMoreView = null;
    btnToTopView.setOnClickListener(null);
    btnToTopView = null;
    scanIvView.setOnClickListener(null);
    scanIvView = null;
    shopMoreView.setOnClickListener(null);
    shopMoreView = null;
    anjiaMoreView.setOnClickListener(null);
    anjiaMoreView = null;
    aimolvMoreView.setOnClickListener(null);
    aimolvMoreView = null;
    kuaijiuyuanMoreView.setOnClickListener(null);
    kuaijiuyuanMoreView = null;
  }
}
