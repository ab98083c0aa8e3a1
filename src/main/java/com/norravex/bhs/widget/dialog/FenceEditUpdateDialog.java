/*
 * Message dialog with a title, a body and one acknowledgement button. The button's label comes
 * from NowLanguage, and tapping it only closes the dialog. Touching outside or pressing back
 * closes it too. update fills in the title and body once the views exist.
 */
package com.norravex.bhs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;

public class FenceEditUpdateDialog extends Dialog {

    private TextView messageTitle;
    private TextView messageContent;
    private TextView messageKonw;

    public FenceEditUpdateDialog(Context context) {
        super(context, R.style.UIAlertViewStyle);
    }

    public interface onDialogListener {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_update);

        messageTitle = (TextView) this.findViewById(R.id.messagetitle);
        messageContent = (TextView) this.findViewById(R.id.message);
        messageKonw = (TextView) this.findViewById(R.id.messagekonw);
        messageKonw.setText(NowLanguage.getLanguageString("a_car_map_electro_tips20"));

        messageKonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FenceEditUpdateDialog.this.dismiss();
            }
        });

        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }

    /**
     * The views are found in onCreate, which runs on the first show. Before that, both null checks
     * fail and the text passed here is dropped, so call update after show.
     */
    public void update(String title, String content) {
        if (messageTitle != null) {
            messageTitle.setText(title);
        }
        if (messageContent != null) {
            messageContent.setText(content);
        }
    }
}
