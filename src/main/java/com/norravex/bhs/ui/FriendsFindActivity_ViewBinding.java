/*
 * Wires the activity's views and two click handlers. Each bound field is found by id in the source
 * view and cast to its type, and the lookup fails when the id is missing. The chat and location
 * buttons call showUserDetail and toLocation. unbind reverses all of this.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsFindActivity_ViewBinding implements Unbinder {
  private FriendsFindActivity target;

  private View view7f090155;

  private View view7f090171;

  public FriendsFindActivity_ViewBinding(FriendsFindActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsFindActivity_ViewBinding(final FriendsFindActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.user_bar = Utils.findRequiredViewAsType(source, R.id.user_bar, "field 'user_bar'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.update_time = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'update_time'", TextView.class);
    target.sex_bg = Utils.findRequiredViewAsType(source, R.id.sex_bg, "field 'sex_bg'", LinearLayout.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.member_grade = Utils.findRequiredViewAsType(source, R.id.member_grade, "field 'member_grade'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'aMapView'", MapView.class);
    // The button views are kept in fields so unbind can later detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'showUserDetail'");
    view7f090155 = view;
    // The debouncing listener ignores a click that comes too soon after another, so one tap opens
    // one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'toLocation'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocation();
      }
    });
  }

  /**
   * May run only once: the target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FriendsFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.user_bar = null;
    target.avatar = null;
    target.nickName = null;
    target.distance = null;
    target.update_time = null;
    target.sex_bg = null;
    target.sex = null;
    target.age = null;
    target.member_grade = null;
    target.signature = null;
    target.aMapView = null;

    // Detaching the listeners stops the buttons from calling into the activity after its fields
    // have been cleared.
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
