/*
 * Connects MySafeguardDetailActivity's view fields to the views of a layout, wires the two
 * clickable views to its onClick, and undoes all of this in unbind. The constructor looks up each
 * id in the source view. If a view is missing or has the wrong type, it fails with the quoted
 * field description. The single-argument form uses the activity's window decor view as the source.
 * unbind works once: it clears target first and throws on any later call.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class MySafeguardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which marks the bindings as cleared.
   */
  private MySafeguardDetailActivity target;

  /**
   * Back view, kept only so that unbind can detach its click listener.
   */
  private View view7f0900fd;

  /**
   * Download row, kept only so that unbind can detach its click listener.
   */
  private View view7f090730;

  public MySafeguardDetailActivity_ViewBinding(MySafeguardDetailActivity target) {
    // The decor view holds the whole window content, so each id is found in the layout set by
    // setContentView. This must therefore run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public MySafeguardDetailActivity_ViewBinding(final MySafeguardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view7f0900fd = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks. It forwards the tapped view
    // to onClick, where the activity's switch tells the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mImgColorInfo = Utils.findRequiredViewAsType(source, R.id.img_color_info, "field 'mImgColorInfo'", ImageView.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mRwInfo = Utils.findRequiredViewAsType(source, R.id.rw_info, "field 'mRwInfo'", RecyclerView.class);
    // Download row follows the same steps as the back view: find it, cast it, store it and attach
    // a click listener.
    view = Utils.findRequiredView(source, R.id.rl_down_info, "field 'mRlDownInfo' and method 'onClick'");
    target.mRlDownInfo = Utils.castView(view, R.id.rl_down_info, "field 'mRlDownInfo'", RelativeLayout.class);
    view7f090730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCarNumer = Utils.findRequiredViewAsType(source, R.id.tv_car_numer, "field 'mTvCarNumer'", TextView.class);
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
    target.mTvDownText = Utils.findRequiredViewAsType(source, R.id.tv_down_text, "field 'mTvDownText'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MySafeguardDetailActivity target = this.target;
    // A second unbind call ends here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightSideTitle = null;
    target.mTitleLayout = null;
    target.mImgColorInfo = null;
    target.mImgLogo = null;
    target.mRwInfo = null;
    target.mRlDownInfo = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCarNumer = null;
    target.mRlImg = null;
    target.mTvDownText = null;
    target.mTvMoney = null;
    target.mTvStatus = null;
    target.mTvDate = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through their
    // captured target.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090730.setOnClickListener(null);
    view7f090730 = null;
  }
}
