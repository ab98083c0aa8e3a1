/*
 * Connects RefuelZoneActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id in source, casts it and assigns it to the activity's field,
 * and gives each clickable view a debounced listener that passes the clicked view to
 * target.onClick. Clickable views are also kept in this object's fields so that unbind can detach
 * their listeners; unbind clears the activity's fields and can be called only once.
 */
package com.norravex.bhs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.youth.banner.Banner;

public class RefuelZoneActivity_ViewBinding implements Unbinder {
  private RefuelZoneActivity target;

  private View tuanyouTvView;
  private View xiaojuTvView;
  private View yijiayouTvView;
  private View qiaopaiTvView;
  private View taobaoyouTvView;
  private View openLayoutView;
  private View backkeyView;

  public RefuelZoneActivity_ViewBinding(RefuelZoneActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RefuelZoneActivity_ViewBinding(final RefuelZoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView fails
    // if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.tuanyouTv, "field 'tuanyouTv' and method 'onClick'");
    target.tuanyouTv = Utils.castView(view, R.id.tuanyouTv, "field 'tuanyouTv'", TextView.class);
    tuanyouTvView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaojuTv, "field 'xiaojuTv' and method 'onClick'");
    target.xiaojuTv = Utils.castView(view, R.id.xiaojuTv, "field 'xiaojuTv'", TextView.class);
    xiaojuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijiayouTv, "field 'yijiayouTv' and method 'onClick'");
    target.yijiayouTv = Utils.castView(view, R.id.yijiayouTv, "field 'yijiayouTv'", TextView.class);
    yijiayouTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiaopaiTv, "field 'qiaopaiTv' and method 'onClick'");
    target.qiaopaiTv = Utils.castView(view, R.id.qiaopaiTv, "field 'qiaopaiTv'", TextView.class);
    qiaopaiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobaoyouTv, "field 'taobaoyouTv' and method 'onClick'");
    target.taobaoyouTv = Utils.castView(view, R.id.taobaoyouTv, "field 'taobaoyouTv'", TextView.class);
    taobaoyouTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views get no click handler, so only the activity's field is assigned and no
    // reference is kept here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.oilLayout = Utils.findRequiredViewAsType(source, R.id.oilLayout, "field 'oilLayout'", LinearLayout.class);
    target.openIv = Utils.findRequiredViewAsType(source, R.id.openIv, "field 'openIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.openLayout, "field 'openLayout' and method 'onClick'");
    target.openLayout = Utils.castView(view, R.id.openLayout, "field 'openLayout'", RelativeLayout.class);
    openLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back key is bound only for its click; the activity has no field for it, so nothing is
    // assigned.
    view = Utils.findRequiredView(source, R.id.backkey, "method 'onClick'");
    backkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RefuelZoneActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuanyouTv = null;
    target.xiaojuTv = null;
    target.yijiayouTv = null;
    target.qiaopaiTv = null;
    target.taobaoyouTv = null;
    target.banner = null;
    target.oilLayout = null;
    target.openIv = null;
    target.openLayout = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    tuanyouTvView.setOnClickListener(null);
    tuanyouTvView = null;
    xiaojuTvView.setOnClickListener(null);
    xiaojuTvView = null;
    yijiayouTvView.setOnClickListener(null);
    yijiayouTvView = null;
    qiaopaiTvView.setOnClickListener(null);
    qiaopaiTvView = null;
    taobaoyouTvView.setOnClickListener(null);
    taobaoyouTvView = null;
    openLayoutView.setOnClickListener(null);
    openLayoutView = null;
    backkeyView.setOnClickListener(null);
    backkeyView = null;
  }
}
