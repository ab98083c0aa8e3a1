/*
 * Binds the activity's refreshLayout and recyclerView fields to views looked up by id in a root
 * view, which is the window's decor view when none is given, and clears those fields again in
 * unbind.
 */
package com.norravex.bhs.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FriendsFansActivity_ViewBinding implements Unbinder {
    private FriendsFansActivity target;

    public FriendsFansActivity_ViewBinding(FriendsFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendsFansActivity_ViewBinding(FriendsFansActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    }

    @Override
    public void unbind() {
        FriendsFansActivity target = this.target;
        // A second unbind throws because target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
