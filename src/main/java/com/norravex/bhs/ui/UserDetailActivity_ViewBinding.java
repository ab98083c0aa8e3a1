/*
 * Connects UserDetailActivity to its layout: each field is looked up by id in a source view and
 * cast to its declared type, and the three action views get click listeners that call addFriend,
 * sendMessage and moreInfo. The one-argument constructor uses the window's decor view as that
 * source. unbind undoes all of this by clearing the fields and listeners, and it may be called
 * only once.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private UserDetailActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f09014e;

  private View view7f090182;

  private View view7f090064;

  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.member_grade = Utils.findRequiredViewAsType(source, R.id.member_grade, "field 'member_grade'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "field 'btn_add_friend' and method 'addFriend'");
    target.btn_add_friend = Utils.castView(view, R.id.btn_add_friend, "field 'btn_add_friend'", Button.class);
    view7f09014e = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not open two
    // add-friend dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btn_send_message' and method 'sendMessage'");
    target.btn_send_message = Utils.castView(view, R.id.btn_send_message, "field 'btn_send_message'", Button.class);
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // This view has no field; it is looked up only to attach the moreInfo listener.
    view = Utils.findRequiredView(source, R.id.action_more_info, "method 'moreInfo'");
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreInfo();
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second call lands here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.avatar = null;
    target.nickName = null;
    target.sex = null;
    target.age = null;
    target.member_grade = null;
    target.signature = null;
    target.btn_add_friend = null;
    target.btn_send_message = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
