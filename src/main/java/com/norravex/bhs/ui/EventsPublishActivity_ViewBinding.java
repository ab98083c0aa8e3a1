/*
 * Looks up the views an EventsPublishActivity needs under a root view, assigns them to the
 * activity's fields, and wires two click handlers that call the activity's selectAddress and
 * openNotice methods. The one-argument constructor uses the activity window's decor view as that
 * root. unbind nulls the activity's fields, detaches both click listeners and drops the views it
 * held. A second call to unbind throws IllegalStateException.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class EventsPublishActivity_ViewBinding implements Unbinder {
  private EventsPublishActivity target;

  /**
   * Held only so that unbind can remove the listener that calls selectAddress.
   */
  private View view7f09014f;

  /**
   * Held only so that unbind can remove the listener that calls openNotice.
   */
  private View view7f09061a;

  public EventsPublishActivity_ViewBinding(EventsPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventsPublishActivity_ViewBinding(final EventsPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the view is missing or has another
    // type, so a mismatch between layout and activity shows up when binding.
    target.image_lists = Utils.findRequiredViewAsType(source, R.id.image_lists, "field 'image_lists'", RecyclerView.class);
    target.video_container = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'video_container'", FrameLayout.class);
    target.video_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'video_image'", ImageView.class);
    target.video_delete = Utils.findRequiredViewAsType(source, R.id.video_delete, "field 'video_delete'", ImageView.class);
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", ImageView.class);
    target.video_duration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'video_duration'", TextView.class);
    target.topics = Utils.findRequiredViewAsType(source, R.id.topics, "field 'topics'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", TextView.class);
    target.rewards = Utils.findRequiredViewAsType(source, R.id.rewards, "field 'rewards'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "method 'selectAddress'");
    view7f09014f = view;
    // The debouncing listener drops clicks that arrive before the previous one has been
    // dispatched, so a quick double tap calls selectAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeTv, "method 'openNotice'");
    view7f09061a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotice();
      }
    });
  }

  @Override
  public void unbind() {
    EventsPublishActivity target = this.target;
    // Reading target and then clearing it makes a repeated unbind fail at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_lists = null;
    target.video_container = null;
    target.video_image = null;
    target.video_delete = null;
    target.video_play = null;
    target.video_duration = null;
    target.topics = null;
    target.address = null;
    target.users = null;
    target.rewards = null;
    target.content = null;

    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f09061a.setOnClickListener(null);
    view7f09061a = null;
  }
}
