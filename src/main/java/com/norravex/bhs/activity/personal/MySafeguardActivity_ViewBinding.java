/*
 * Connects MySafeguardActivity's nine view fields and its two click targets, the add-car text and
 * the back button, to the views in its layout, and clears them again in unbind.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySafeguardActivity_ViewBinding implements Unbinder {
    private MySafeguardActivity target;

    /**
     * Click-target views kept so unbind can detach their listeners: the add-car text and the back
     * button.
     */
    private View view2131298582;
    private View view2131296509;

    public MySafeguardActivity_ViewBinding(MySafeguardActivity target) {
        // Without an explicit source view, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MySafeguardActivity_ViewBinding(final MySafeguardActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mRwMysafeguard = Utils.findRequiredViewAsType(source, R.id.rw_mysafeguard, "field 'mRwMysafeguard'", RecyclerView.class);
        // The add-car view is both a field and a click target. It is found once, cast to TextView
        // for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'mTvAddCar' and method 'onClick'");
        target.mTvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'mTvAddCar'", TextView.class);
        view2131298582 = view;
        // Debounced listener. Both click targets forward to the same onClick, which chooses an
        // action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each required lookup throws if the id is missing or the view is of another type, naming
        // the field in the message.
        target.mLlMysafeNodata = Utils.findRequiredViewAsType(source, R.id.ll_mysafe_nodata, "field 'mLlMysafeNodata'", LinearLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MySafeguardActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views. The listeners are then
        // removed through the stored views.
        target.mTitle = null;
        target.mRightSideTitle = null;
        target.mTitleLayout = null;
        target.mRwMysafeguard = null;
        target.mTvAddCar = null;
        target.mLlMysafeNodata = null;
        target.mRefresh = null;
        target.mTvTitle = null;
        target.mTvInfo = null;

        view2131298582.setOnClickListener(null);
        view2131298582 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
    }
}
