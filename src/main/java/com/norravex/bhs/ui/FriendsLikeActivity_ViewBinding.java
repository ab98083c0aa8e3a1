/*
 * Connects FriendsLikeActivity's refreshLayout and recyclerView fields to views looked up by id,
 * and clears them again. The one-argument constructor searches the activity window's decor view,
 * and the other searches any given root. findRequiredViewAsType fails on a missing or wrongly
 * typed view. unbind nulls both fields and works only once; a repeat call throws
 * IllegalStateException.
 */
package com.norravex.bhs.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FriendsLikeActivity_ViewBinding implements Unbinder {
    private FriendsLikeActivity target;

    public FriendsLikeActivity_ViewBinding(FriendsLikeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendsLikeActivity_ViewBinding(FriendsLikeActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    }

    @Override
    public void unbind() {
        FriendsLikeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
