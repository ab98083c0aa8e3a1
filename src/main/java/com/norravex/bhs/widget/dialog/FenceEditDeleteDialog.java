/*
 * Yes/no confirmation dialog. Cancel only closes it. Confirm closes it and then calls the enter
 * callback given to the constructor. Touching outside the dialog or pressing back also closes it
 * without a callback.
 */
package com.norravex.bhs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.R;

public class FenceEditDeleteDialog extends Dialog {

    private onDialogListener dialogListener;

    /**
     * dialogListener is called without a null check, so it must not be null.
     */
    public FenceEditDeleteDialog(Context context, onDialogListener dialogListener) {
        super(context, R.style.UIAlertViewStyle);
        this.dialogListener = dialogListener;
    }

    public interface onDialogListener {
        void enter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_delete);

        TextView cancel = (TextView) findViewById(R.id.cancel);
        TextView enter = (TextView) findViewById(R.id.enter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FenceEditDeleteDialog.this.dismiss();
            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the callback runs with the
                // dialog already closed.
                FenceEditDeleteDialog.this.dismiss();
                dialogListener.enter();
            }
        });

        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }




}
