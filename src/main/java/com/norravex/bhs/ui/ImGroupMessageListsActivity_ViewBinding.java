/*
 * Binds ImGroupMessageListsActivity's refresh layout and swipe-menu list from its layout, Butter
 * Knife style. There are no click bindings; unbind only nulls the two fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.norravex.bhs.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ImGroupMessageListsActivity_ViewBinding implements Unbinder {
    private ImGroupMessageListsActivity target;

    @UiThread
    public ImGroupMessageListsActivity_ViewBinding(ImGroupMessageListsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImGroupMessageListsActivity_ViewBinding(ImGroupMessageListsActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view is not of the expected type, so the
        // activity never gets a null for either field here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImGroupMessageListsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
