// Small working replacement for the unserved DialogV3 MessageDialog: a title, a message and OK / cancel buttons.
package com.kongzue.dialog.v3;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    public static MessageDialog show(AppCompatActivity activity, String title, String message) {
        return show(activity, title, message, null, null);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton) {
        return show(activity, title, message, okButton, null);
    }

    /**
     * This stub builds only OK and cancel buttons. DialogV3's MessageDialog also offers a show
     * overload with a third "other" button and its own listener, which this stub does not provide.
     */
    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.build(activity, title, message, null, okButton, cancelButton);
        return messageDialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }

    @Override
    protected boolean onOk(View v) {
        return okListener != null && okListener.onClick(this, v);
    }

    @Override
    protected boolean onCancel(View v) {
        return cancelListener != null && cancelListener.onClick(this, v);
    }
}
