/*
 * Explains a permission before it is requested. The first tip and both button labels come from
 * NowLanguage, and the second tip comes from setContent. Agree closes the dialog and calls
 * listener.yes with the stored type; cancel, back or an outside touch only close it.
 */
package com.norravex.bhs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.PermissionListener;

public class PermissionExplainDialog extends Dialog {

    private PermissionListener listener;
    /**
     * Stays 0 unless setContent sets it; it is passed back unchanged in yes.
     */
    private int type = 0;
    private TextView permiss_tips2;

    public PermissionExplainDialog(Context context) {
        super(context, R.style.UIAlertViewStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_explain);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        TextView permission_tips1 = this.findViewById(R.id.permiss_tips1);
        permiss_tips2 = this.findViewById(R.id.permiss_tips2);
        TextView cancel = this.findViewById(R.id.cancel);
        TextView enter = this.findViewById(R.id.enter);

        permission_tips1.setText(NowLanguage.getLanguageString("a_permission_tips1"));
        cancel.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
        enter.setText(NowLanguage.getLanguageString("a_sy_user_agree"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionExplainDialog.this.dismiss();
                if (listener != null) {
                    listener.yes(type);
                }
            }
        });
    }


    /**
     * The listener and type are stored even before the dialog is shown, but the text is only
     * applied if the view already exists, so call this after show to see the content.
     */
    public void setContent(int type, String content, PermissionListener listener) {
        this.listener = listener;
        this.type = type;
        if (permiss_tips2 != null) {
            // The string concatenation turns a null content into the text "null".
            permiss_tips2.setText("" + content);
        }
    }
}
