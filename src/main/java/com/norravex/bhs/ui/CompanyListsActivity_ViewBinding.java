/*
 * Assigns the company list screen's refreshLayout and recyclerView fields from views with matching
 * ids in a source view, and clears them on unbind. The one-argument constructor uses the window
 * decor view as that source.
 */
package com.norravex.bhs.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CompanyListsActivity_ViewBinding implements Unbinder {
    private CompanyListsActivity target;

    @UiThread
    public CompanyListsActivity_ViewBinding(CompanyListsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyListsActivity_ViewBinding(CompanyListsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    }

    @Override
    public void unbind() {
        CompanyListsActivity target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
