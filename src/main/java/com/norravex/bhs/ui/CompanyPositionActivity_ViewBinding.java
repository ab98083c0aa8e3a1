/*
 * Connects CompanyPositionActivity's view fields and navigation button to its inflated layout, and
 * undoes that again on unbind. The constructor looks up each view by id, throwing if a view is
 * missing or of the wrong type, and wraps onNavClick in a debouncing click listener. unbind nulls
 * every bound field and detaches the listener, and it may run only once.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyPositionActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    private CompanyPositionActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View btnNavView;

    public CompanyPositionActivity_ViewBinding(CompanyPositionActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyPositionActivity_ViewBinding(CompanyPositionActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.bottom_toolbar = Utils.findRequiredViewAsType(source, R.id.bottom_toolbar, "field 'bottom_toolbar'", LinearLayout.class);
        target.amapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'amapView'", MapView.class);
        View view;
        // The description string names the method in the error thrown when the view is absent.
        view = Utils.findRequiredView(source, R.id.btn_nav, "method 'onNavClick'");
        btnNavView = view;
        // The debouncing listener filters out rapid repeat taps before onNavClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavClick();
            }
        });
    }

    @Override
    public void unbind() {
        CompanyPositionActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.logo = null;
        target.name = null;
        target.address = null;
        target.bottom_toolbar = null;
        target.amapView = null;

        btnNavView.setOnClickListener(null);
        btnNavView = null;
    }
}
