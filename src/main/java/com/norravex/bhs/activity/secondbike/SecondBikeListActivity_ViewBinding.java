/*
 * Looks up the list screen's views under a root view, stores them in the activity's fields and
 * routes clicks on back and sell_car to the activity's OnClick; unbind undoes all of it. The
 * single-argument constructor uses the activity window's decor view as that root, and a layout
 * missing any required id makes construction fail.
 */
package com.norravex.bhs.activity.secondbike;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondBikeListActivity_ViewBinding implements Unbinder {
    private SecondBikeListActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View viewBack;

    private View viewSellCar;

    public SecondBikeListActivity_ViewBinding(SecondBikeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SecondBikeListActivity_ViewBinding(final SecondBikeListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
        viewBack = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not finish the screen or open the sell screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sell_car, "field 'sell_car' and method 'OnClick'");
        target.sell_car = Utils.castView(view, R.id.sell_car, "field 'sell_car'", ImageView.class);
        viewSellCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.detail_loading = Utils.findRequiredViewAsType(source, R.id.detail_loading, "field 'detail_loading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SecondBikeListActivity target = this.target;
        // unbind works once; a second call throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.sell_car = null;
        target.detail_loading = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSellCar.setOnClickListener(null);
        viewSellCar = null;
    }
}
