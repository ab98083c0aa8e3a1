// Small working replacement for the unserved DialogV3 BaseDialog: an androidx AlertDialog whose buttons call back and close unless the callback returns true.
package com.kongzue.dialog.util;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {
    protected AlertDialog dialog;

    protected void build(AppCompatActivity activity, String title, String message, View content, String ok, String cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(ok != null ? ok : activity.getString(android.R.string.ok), null);
        if (content != null) {
            builder.setView(content);
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, null);
        }
        dialog = builder.show();
        bind(DialogInterface.BUTTON_POSITIVE, true);
        bind(DialogInterface.BUTTON_NEGATIVE, false);
    }

    private void bind(int which, final boolean ok) {
        View button = dialog.getButton(which);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(ok ? onOk(v) : onCancel(v))) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    protected abstract boolean onOk(View v);

    protected abstract boolean onCancel(View v);
}
