/*
 * Binds PayOrderActivity's order detail link to its field and to its onClick, passing on the
 * clicked view. unbind undoes both and may be called only once.
 */
package com.norravex.bhs.activity.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
    private PayOrderActivity target;
    private View view7f0909a4;

    @UiThread
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        View view;
        // One required lookup serves both the field and the click handler, and castView then
        // requires a TextView.
        view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'mTvOrderDetail' and method 'onClick'");
        target.mTvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
        // Kept so unbind can remove the listener after the field is cleared.
        view7f0909a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayOrderActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws here instead of touching
        // the listener again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOrderDetail = null;

        view7f0909a4.setOnClickListener(null);
        view7f0909a4 = null;
    }
}
