/*
 * Connects ImMessageListsActivity's two @BindView fields to views found by id and releases them
 * again. The one-argument constructor searches the activity window's decor view;
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind clears both
 * fields and can run only once, throwing IllegalStateException on a second call.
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

public class ImMessageListsActivity_ViewBinding implements Unbinder {
    private ImMessageListsActivity target;

    @UiThread
    public ImMessageListsActivity_ViewBinding(ImMessageListsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImMessageListsActivity_ViewBinding(ImMessageListsActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImMessageListsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
