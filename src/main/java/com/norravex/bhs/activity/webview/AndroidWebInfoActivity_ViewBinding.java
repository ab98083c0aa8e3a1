/*
 * ButterKnife binding for AndroidWebInfoActivity. The constructor looks up required views by id,
 * assigns them into the activity's package-visible fields, and routes clicks on the back view to
 * onClick through a debouncing listener. unbind clears those fields and detaches the listener, and
 * a second unbind throws.
 */
package com.norravex.bhs.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class AndroidWebInfoActivity_ViewBinding implements Unbinder {
    private AndroidWebInfoActivity target;

    private View view7f0900fd;

    public AndroidWebInfoActivity_ViewBinding(AndroidWebInfoActivity target) {
        // With no explicit root, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AndroidWebInfoActivity_ViewBinding(final AndroidWebInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'progressBar'", ProgressBar.class);

        target.webView = Utils.findRequiredViewAsType(source, R.id.continer, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // Kept so unbind can detach the click listener from this view.
        view7f0900fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AndroidWebInfoActivity target = this.target;
        // The target is set to null on the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.progressBar = null;
        target.webView = null;

        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
    }
}
