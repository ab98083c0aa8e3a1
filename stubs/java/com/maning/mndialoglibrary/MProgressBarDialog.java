// Small working replacement for the unserved MNProgressHUD MProgressBarDialog: a dialog showing a 0-100 progress with a text.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MProgressBarDialog {
    private static final int STYLE_LINE = 0;
    private static final int STYLE_CIRCLE = 1;

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView textView;

    private MProgressBarDialog(Context context, int style) {
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        if (style == STYLE_CIRCLE) {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
            box.addView(progressBar);
        } else {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            box.addView(progressBar, new LinearLayout.LayoutParams(pad * 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        progressBar.setMax(100);
        textView = new TextView(context);
        textView.setPadding(0, pad / 2, 0, 0);
        box.addView(textView);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
    }

    public void showProgress(int progress, String message) {
        progressBar.setProgress(progress);
        textView.setText(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private int style = STYLE_LINE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public MProgressBarDialog build() {
            return new MProgressBarDialog(context, style);
        }
    }
}
