// Small working replacement for the unserved DialogV3 InputDialog: a message dialog with a text field whose text goes to the OK listener.
package com.kongzue.dialog.v3;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends BaseDialog {
    private EditText editText;
    private OnInputDialogButtonClickListener okListener;

    public static InputDialog show(AppCompatActivity activity, String title, String message, String okButton, String cancelButton) {
        InputDialog inputDialog = new InputDialog();
        inputDialog.editText = new EditText(activity);
        inputDialog.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        inputDialog.build(activity, title, message, inputDialog.editText, okButton, cancelButton);
        return inputDialog;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        if (inputInfo.getMAX_LENGTH() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
        }
        int type = inputInfo.getInputType() != 0 ? inputInfo.getInputType() : InputType.TYPE_CLASS_TEXT;
        editText.setInputType(inputInfo.isMultipleLines() ? type | InputType.TYPE_TEXT_FLAG_MULTI_LINE : type);
        if (inputInfo.getTextInfo() != null && inputInfo.getTextInfo().getFontColor() != null) {
            editText.setTextColor(inputInfo.getTextInfo().getFontColor());
        }
        return this;
    }

    public InputDialog setHintText(String hintText) {
        editText.setHint(hintText);
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    @Override
    protected boolean onOk(View v) {
        return okListener != null && okListener.onClick(this, v, editText.getText().toString());
    }

    @Override
    protected boolean onCancel(View v) {
        // This stub's cancel button only closes the dialog and reports nothing to the caller.
        // DialogV3's InputDialog can also take a cancel-button listener, but this stub has no
        // setter for one.
        return false;
    }
}
