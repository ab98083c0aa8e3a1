/*
 * Connects OnlineServiceActivity to its layout. The constructor looks up each bound view under the
 * given root and stores it in the activity's fields. For the six clickable ids, it attaches a
 * listener that forwards to the activity's onClick. unbind can run once; it nulls the activity's
 * fields and detaches every listener.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private OnlineServiceActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View rlImgCamanaView;

  private View rlImgPicView;

  private View sendView;

  private View editLayoutView;

  private View backView;

  private View imgRightTitleView;

  /**
   * Uses the window's decor view as the root to search, so the content view must already be set;
   * onCreate calls setContentView before ButterKnife.bind.
   */
  public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineServiceActivity_ViewBinding(final OnlineServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rwPic = Utils.findRequiredViewAsType(source, R.id.rw_pic, "field 'rwPic'", RecyclerView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.rlRw = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlRw'", RelativeLayout.class);
    target.imgCamana = Utils.findRequiredViewAsType(source, R.id.img_camana, "field 'imgCamana'", ImageView.class);
    // The same view fills the field and gets a listener; the description string names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_img_camana, "field 'rlImgCamana' and method 'onClick'");
    target.rlImgCamana = Utils.castView(view, R.id.rl_img_camana, "field 'rlImgCamana'", RelativeLayout.class);
    rlImgCamanaView = view;
    // DebouncingOnClickListener filters rapid repeated clicks across the bound views before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_img_pic, "field 'rlImgPic' and method 'onClick'");
    target.rlImgPic = Utils.castView(view, R.id.rl_img_pic, "field 'rlImgPic'", RelativeLayout.class);
    rlImgPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_layout, "field 'editLayout' and method 'onClick'");
    target.editLayout = Utils.castView(view, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    editLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // back and img_right_title have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_title, "method 'onClick'");
    imgRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineServiceActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.rwPic = null;
    target.llPic = null;
    target.rlRw = null;
    target.imgCamana = null;
    target.rlImgCamana = null;
    target.imgPic = null;
    target.rlImgPic = null;
    target.editText = null;
    target.send = null;
    target.llAll = null;
    target.editLayout = null;

    // Detaching the listeners releases the anonymous listeners, which capture target.
    rlImgCamanaView.setOnClickListener(null);
    rlImgCamanaView = null;
    rlImgPicView.setOnClickListener(null);
    rlImgPicView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    editLayoutView.setOnClickListener(null);
    editLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    imgRightTitleView.setOnClickListener(null);
    imgRightTitleView = null;
  }
}
