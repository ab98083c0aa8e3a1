/*
 * Connects FindFragment5's three view fields to the views with matching ids in the given root, and
 * nulls them on unbind. A missing view or one of the wrong type makes the lookup throw during
 * construction.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment5_ViewBinding implements Unbinder {
    private FindFragment5 target;

    public FindFragment5_ViewBinding(FindFragment5 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.findFragment1_loading = Utils.findRequiredViewAsType(source, R.id.findFragment1_loading, "field 'findFragment1_loading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FindFragment5 target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.findFragment1_loading = null;
    }
}
