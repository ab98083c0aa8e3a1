/*
 * Binds SecondBikeDetailActivity's views by id into its fields. Clicks on the back, comments, chat
 * and send views go to the activity's OnClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the search root. The four clickable views are also
 * kept here so unbind can detach their listeners; unbind nulls every field and can run only once.
 */
package com.norravex.bhs.activity.secondbike;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondBikeDetailActivity_ViewBinding implements Unbinder {
  private SecondBikeDetailActivity target;

  /**
   * These four fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view7f0900fd;

  private View view7f090254;

  private View view7f09020a;

  private View view7f09079a;

  @UiThread
  public SecondBikeDetailActivity_ViewBinding(SecondBikeDetailActivity target) {
    // Lookups search the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondBikeDetailActivity_ViewBinding(final SecondBikeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming both the field and the method, if the id is missing; castView then throws if
    // the view isn't an ImageButton.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view7f0900fd = view;
    // The debouncing listener filters out rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this one handler, which tells them apart by the view
        // passed in.
        target.OnClick(v);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.forword = Utils.findRequiredViewAsType(source, R.id.forword, "field 'forword'", ImageView.class);
    target.detail_loading = Utils.findRequiredViewAsType(source, R.id.detail_loading, "field 'detail_loading'", FrameLayout.class);
    target.bottom_bar0 = Utils.findRequiredViewAsType(source, R.id.bottom_bar0, "field 'bottom_bar0'", RelativeLayout.class);
    target.bottom_bar1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar1, "field 'bottom_bar1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comments_btn, "field 'comments_btn' and method 'OnClick'");
    target.comments_btn = Utils.castView(view, R.id.comments_btn, "field 'comments_btn'", TextView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chat_btn' and method 'OnClick'");
    target.chat_btn = Utils.castView(view, R.id.chat_btn, "field 'chat_btn'", TextView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.event_commnt = Utils.findRequiredViewAsType(source, R.id.event_commnt, "field 'event_commnt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'OnClick'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    view7f09079a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondBikeDetailActivity target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.forword = null;
    target.detail_loading = null;
    target.bottom_bar0 = null;
    target.bottom_bar1 = null;
    target.comments_btn = null;
    target.chat_btn = null;
    target.event_commnt = null;
    target.sendTv = null;

    // Removing each listener drops that listener's reference to the activity before the view field
    // is cleared.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f09079a.setOnClickListener(null);
    view7f09079a = null;
  }
}
