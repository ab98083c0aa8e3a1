/*
 * Fills UserContactsActivity's refreshLayout and recyclerView fields with the views found by id
 * under a root view, which defaults to the window's decor view, and clears both fields again on
 * unbind.
 */
package com.norravex.bhs.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UserContactsActivity_ViewBinding implements Unbinder {
    private UserContactsActivity target;

    public UserContactsActivity_ViewBinding(UserContactsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserContactsActivity_ViewBinding(UserContactsActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        UserContactsActivity target = this.target;
        // The target is cleared before the fields are, so a second unbind throws instead of
        // running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
