/*
 * Binds ImSettingActivity's four view fields and six click handlers to views found by id in its
 * window, and undoes both in unbind. Each clickable view is held in its own field so unbind can
 * remove its listener later; user_avatar and btn_user_add serve as both a field and a click target
 * and are looked up once for both. Every click goes through DebouncingOnClickListener, which
 * ignores repeated clicks in quick succession before calling the activity's method. A missing id
 * or wrong view type throws during construction.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ImSettingActivity_ViewBinding implements Unbinder {
    private ImSettingActivity target;

    /**
     * Views that carry click listeners, held so unbind can detach them; four of them have no
     * matching field in the activity.
     */
    private View userAvatarView;
    private View btnUserAddView;
    private View btnUserMessagesView;
    private View btnUserMessagesCleanView;
    private View userAddView;
    private View btnUserTousuView;

    @UiThread
    public ImSettingActivity_ViewBinding(ImSettingActivity target) {
        // Searches the window's whole decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImSettingActivity_ViewBinding(ImSettingActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        View view;
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // handler; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.user_avatar, "field 'user_avatar' and method 'showUserInfo'");
        target.user_avatar = Utils.castView(view, R.id.user_avatar, "field 'user_avatar'", ImageView.class);
        userAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showUserInfo();
            }
        });
        target.btn_add_black = Utils.findRequiredViewAsType(source, R.id.btn_add_black, "field 'btn_add_black'", Switch.class);
        view = Utils.findRequiredView(source, R.id.btn_user_add, "field 'btn_user_add' and method 'btn_user_add'");
        target.btn_user_add = Utils.castView(view, R.id.btn_user_add, "field 'btn_user_add'", RelativeLayout.class);
        btnUserAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btn_user_add();
            }
        });
        // These four views get only click handlers and are not stored in the activity.
        view = Utils.findRequiredView(source, R.id.btn_user_messages, "method 'UserMessages'");
        btnUserMessagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.UserMessages();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_messages_clean, "method 'UserMessageClean'");
        btnUserMessagesCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.UserMessageClean();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_add, "method 'UserAdd'");
        userAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.UserAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_tousu, "method 'UserTousu'");
        btnUserTousuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.UserTousu();
            }
        });
    }

    /**
     * Can run once; a second call throws. It clears the four activity fields, then removes each
     * click listener before dropping its view reference, so a view that is kept alive no longer
     * calls into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ImSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.user_avatar = null;
        target.btn_add_black = null;
        target.btn_user_add = null;

        userAvatarView.setOnClickListener(null);
        userAvatarView = null;
        btnUserAddView.setOnClickListener(null);
        btnUserAddView = null;
        btnUserMessagesView.setOnClickListener(null);
        btnUserMessagesView = null;
        btnUserMessagesCleanView.setOnClickListener(null);
        btnUserMessagesCleanView = null;
        userAddView.setOnClickListener(null);
        userAddView = null;
        btnUserTousuView.setOnClickListener(null);
        btnUserTousuView = null;
    }
}
