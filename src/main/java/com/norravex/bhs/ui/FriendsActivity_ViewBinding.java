/*
 * Attaches FriendsActivity's declared views and click handlers to views found under a root view,
 * and detaches them again in unbind. The one-argument constructor uses the window's decor view as
 * that root. Each required lookup throws when its id is missing or has the wrong type, and its
 * string argument names the field or method in that message. Debounced click listeners forward to
 * openLogo, friendsNearBy, friendsFind, friendsEvents and friendsService. The clicked views are
 * kept in fields so unbind can remove those listeners.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private FriendsActivity target;

    private View view7f090548;

    private View view7f090162;

    private View view7f090161;

    private View view7f090160;

    private View view7f090163;

    public FriendsActivity_ViewBinding(FriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
        // The logo view is looked up once and serves both the field and the click handler, so the
        // description names both.
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'openLogo'");
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", CircleImageView.class);
        // Kept only so that unbind can detach the listener from this view; the other view fields
        // below follow the same pattern.
        view7f090548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLogo();
            }
        });
        target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
        target.company_desc = Utils.findRequiredViewAsType(source, R.id.company_desc, "field 'company_desc'", TextView.class);
        target.menu_container = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menu_container'", LinearLayout.class);
        target.ads_container = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'ads_container'", LinearLayout.class);
        target.adsRecyclerView = Utils.findRequiredViewAsType(source, R.id.adsRecyclerView, "field 'adsRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The four buttons have no field in the activity. They are reached only through these
        // listeners.
        view = Utils.findRequiredView(source, R.id.btn_friends_nearby, "method 'friendsNearBy'");
        view7f090162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.friendsNearBy();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_friends_find, "method 'friendsFind'");
        view7f090161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.friendsFind();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_friends_events, "method 'friendsEvents'");
        view7f090160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.friendsEvents();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_friends_service, "method 'friendsService'");
        view7f090163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.friendsService();
            }
        });
    }

    @Override
    public void unbind() {
        FriendsActivity target = this.target;
        // Makes unbind one-shot: the target reference is cleared before any of its fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.logo = null;
        target.company_name = null;
        target.company_desc = null;
        target.menu_container = null;
        target.ads_container = null;
        target.adsRecyclerView = null;
        target.toolbar = null;

        // Removing the listeners stops clicks from reaching the activity after unbind.
        view7f090548.setOnClickListener(null);
        view7f090548 = null;
        view7f090162.setOnClickListener(null);
        view7f090162 = null;
        view7f090161.setOnClickListener(null);
        view7f090161 = null;
        view7f090160.setOnClickListener(null);
        view7f090160 = null;
        view7f090163.setOnClickListener(null);
        view7f090163 = null;
    }
}
