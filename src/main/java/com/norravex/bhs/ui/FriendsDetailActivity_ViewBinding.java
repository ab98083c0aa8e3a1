/*
 * Assigns FriendsDetailActivity's refreshLayout and recyclerView from a root view, by default the
 * window's decor view, and clears both in unbind. Each lookup is required, so a layout that is
 * missing either id, or holds the wrong type for it, throws at construction.
 */
package com.norravex.bhs.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FriendsDetailActivity_ViewBinding implements Unbinder {
    private FriendsDetailActivity target;

    public FriendsDetailActivity_ViewBinding(FriendsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendsDetailActivity_ViewBinding(FriendsDetailActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the fields be cleared after this.target is nulled. The
        // null check makes a second unbind throw.
        FriendsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
