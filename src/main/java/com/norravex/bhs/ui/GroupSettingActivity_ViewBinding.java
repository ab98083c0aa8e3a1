/*
 * Connects GroupSettingActivity's layout to its view fields and click handlers, and undoes this in
 * unbind. The constructor looks up each id under the source view and fills refreshLayout,
 * users_lists, the two text labels and two RelativeLayout rows. It also gives eight rows a
 * debouncing click listener, and each listener forwards to one method on the activity. Every
 * clicked view is kept in a private field, because unbind must remove its listener after the
 * target reference is gone. unbind sets this.target to null first, so a second call throws instead
 * of clearing twice.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GroupSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GroupSettingActivity target;

  /**
   * Kept only so unbind can remove its click listener. The activity's btn_group_user_manage is
   * this same view cast to RelativeLayout.
   */
  private View btnGroupUserManageView;

  private View btnGroupDeleteView;

  private View btnGroupNameView;

  private View btnGroupQrcodeView;

  private View btnGroupUserNicknameView;

  private View btnGroupMessagesView;

  private View btnGroupMessagesCleanView;

  private View btnGroupTousuView;

  public GroupSettingActivity_ViewBinding(GroupSettingActivity target) {
    // With no explicit root, the whole window's decor view is searched, so ids anywhere in the
    // activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSettingActivity_ViewBinding(final GroupSettingActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.users_lists = Utils.findRequiredViewAsType(source, R.id.users_lists, "field 'users_lists'", RecyclerView.class);
    // The lookup text names both the field and the method, so a missing id reports both bindings
    // that depended on it. The same view is then cast for the field and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_group_user_manage, "field 'btn_group_user_manage' and method 'GroupUserManage'");
    target.btn_group_user_manage = Utils.castView(view, R.id.btn_group_user_manage, "field 'btn_group_user_manage'", RelativeLayout.class);
    btnGroupUserManageView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap normally
    // calls GroupUserManage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GroupUserManage();
      }
    });
    target.group_name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", TextView.class);
    target.group_user_nickname = Utils.findRequiredViewAsType(source, R.id.group_user_nickname, "field 'group_user_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_group_delete, "field 'btn_group_delete' and method 'deleteGroup'");
    target.btn_group_delete = Utils.castView(view, R.id.btn_group_delete, "field 'btn_group_delete'", RelativeLayout.class);
    btnGroupDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteGroup();
      }
    });
    target.btn_group_delete_text = Utils.findRequiredViewAsType(source, R.id.btn_group_delete_text, "field 'btn_group_delete_text'", TextView.class);
    // From here on the rows have no field on the activity. Only their listener is bound, so the
    // lookup text names just the method.
    view = Utils.findRequiredView(source, R.id.btn_group_name, "method 'setGroupName'");
    btnGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGroupName();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_qrcode, "method 'GroupQrCode'");
    btnGroupQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GroupQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_user_nickname, "method 'setGroupUserNickName'");
    btnGroupUserNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGroupUserNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_messages, "method 'GroupMessages'");
    btnGroupMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GroupMessages();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_messages_clean, "method 'GroupMessagesDelete'");
    btnGroupMessagesCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GroupMessagesDelete();
      }
    });
    // Same pattern for the last row; the handler method shares the btn_group_tousu name.
    view = Utils.findRequiredView(source, R.id.btn_group_tousu, "method 'btn_group_tousu'");
    btnGroupTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_group_tousu();
      }
    });
  }

  @Override
  public void unbind() {
    GroupSettingActivity target = this.target;
    // The first unbind has already set target to null, so reaching here with null means the
    // bindings were cleared before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is set back to null, so the activity no longer holds
    // views from this binding.
    target.refreshLayout = null;
    target.users_lists = null;
    target.btn_group_user_manage = null;
    target.group_name = null;
    target.group_user_nickname = null;
    target.btn_group_delete = null;
    target.btn_group_delete_text = null;

    // Each anonymous listener captured target, so removing them stops a late click from reaching
    // the unbound activity.
    btnGroupUserManageView.setOnClickListener(null);
    btnGroupUserManageView = null;
    btnGroupDeleteView.setOnClickListener(null);
    btnGroupDeleteView = null;
    btnGroupNameView.setOnClickListener(null);
    btnGroupNameView = null;
    btnGroupQrcodeView.setOnClickListener(null);
    btnGroupQrcodeView = null;
    btnGroupUserNicknameView.setOnClickListener(null);
    btnGroupUserNicknameView = null;
    btnGroupMessagesView.setOnClickListener(null);
    btnGroupMessagesView = null;
    btnGroupMessagesCleanView.setOnClickListener(null);
    btnGroupMessagesCleanView = null;
    btnGroupTousuView.setOnClickListener(null);
    btnGroupTousuView = null;
  }
}
