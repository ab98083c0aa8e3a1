/*
 * ButterKnife binding for FindFragment4. It finds six required views in the inflated layout,
 * assigns them to the fragment's fields and routes clicks on sell_car to the fragment's OnClick.
 * unbind nulls those fields, detaches the click listener and may be called only once. The
 * fragment's null checks, for example in finishLoading, depend on these nulled fields.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment4_ViewBinding implements Unbinder {
    private FindFragment4 target;

    /**
     * Kept so that unbind can remove the click listener installed on the sell_car view.
     */
    private View sellCarView;

    public FindFragment4_ViewBinding(final FindFragment4 target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The view is found once, then cast for the field and reused for the listener. Each lookup
        // throws if the id is missing or the type differs.
        view = Utils.findRequiredView(source, R.id.sell_car, "field 'sell_car' and method 'OnClick'");
        target.sell_car = Utils.castView(view, R.id.sell_car, "field 'sell_car'", ImageView.class);
        sellCarView = view;
        // DebouncingOnClickListener filters out a second click that follows too quickly, so a
        // single tap launches the sell screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.detail_loading = Utils.findRequiredViewAsType(source, R.id.detail_loading, "field 'detail_loading'", FrameLayout.class);
        target.nowGuanggaoState = Utils.findRequiredViewAsType(source, R.id.now_guanggao_state, "field 'nowGuanggaoState'", TextView.class);
        target.f0_rootview = Utils.findRequiredViewAsType(source, R.id.f0_rootview, "field 'f0_rootview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FindFragment4 target = this.target;
        // A second unbind throws, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.sell_car = null;
        target.detail_loading = null;
        target.nowGuanggaoState = null;
        target.f0_rootview = null;

        // Removing the listener stops a late click from calling OnClick on a fragment whose views
        // have been cleared.
        sellCarView.setOnClickListener(null);
        sellCarView = null;

    }
}
