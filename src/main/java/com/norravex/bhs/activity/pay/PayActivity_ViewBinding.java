/*
 * Connects PayActivity's five display fields and four clickable views by id. Each click goes to
 * the activity's onClick with the clicked view, and that method switches on the view's id. Lookups
 * use the given root and fail at once if a view is missing or of the wrong type. unbind clears the
 * fields and removes all four listeners, and it may run only once.
 */
package com.norravex.bhs.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;
    private View view7f0903e9;
    private View view7f0904b8;
    private View view7f0904ff;
    /**
     * These four view fields exist only so unbind can detach the listeners; PayActivity keeps no
     * fields for these views.
     */
    private View view7f090187;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // With the decor view as the root, the ids are searched across the whole window's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        // Found here as a LinearLayout. PayActivity's initView also casts its layout params to
        // RelativeLayout ones, so its parent in the layout must be a RelativeLayout.
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", LinearLayout.class);
        target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", ImageView.class);
        target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
        view7f0903e9 = view;
        // Each listener passes the clicked view on, because PayActivity's single onClick needs the
        // id to tell the four apart. The debouncing listener drops a click that follows another
        // too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
        view7f0904b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
        view7f0904ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_topay, "method 'onClick'");
        view7f090187 = view;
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
        PayActivity target = this.target;
        // A null target means unbind already ran. Throwing here stops the listener fields from
        // being touched a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.titleLayout = null;
        target.bgLayout = null;
        target.cbAlipay = null;
        target.cbWechat = null;

        view7f0903e9.setOnClickListener(null);
        view7f0903e9 = null;
        view7f0904b8.setOnClickListener(null);
        view7f0904b8 = null;
        view7f0904ff.setOnClickListener(null);
        view7f0904ff = null;
        view7f090187.setOnClickListener(null);
        view7f090187 = null;
    }
}
