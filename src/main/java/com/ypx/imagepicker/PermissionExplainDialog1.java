/*
 * Cancelable dialog that shows an explanation text, and on its confirm button dismisses itself and
 * passes the stored type to the listener. Cancel, back or an outside touch close it without any
 * callback.
 */
package com.ypx.imagepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class PermissionExplainDialog1 extends Dialog {

    private TextView permiss_tips2;
    private PermissionListener1 listener;
    /**
     * Stays 0 and is passed to yes unless setContent changed it.
     */
    private int type = 0;

    public PermissionExplainDialog1(Context context, PermissionListener1 listener) {
        super(context, R.style.UIAlertViewStyle1);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_explain1);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        TextView permiss_tips1 = findViewById(R.id.permiss_tips1);
        // Views exist only after onCreate, which runs on the first show().
        permiss_tips2 = findViewById(R.id.permiss_tips2);
        TextView cancel = findViewById(R.id.cancel);
        TextView enter = findViewById(R.id.enter);

        permiss_tips1.setText("权限申请说明");
        cancel.setText("取消");
        enter.setText("同意");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs.
                dismiss();
                if (listener != null) {
                    listener.yes(type);
                }
            }
        });
    }

    /**
     * Call after show(): before onCreate the text view is null, so tips are dropped while type is
     * still stored.
     */
    public void setContent(int type, String tips) {
        this.type = type;
        if (permiss_tips2 != null) {
            // A null tips shows as "null".
            permiss_tips2.setText(tips+"");
        }
    }
}
