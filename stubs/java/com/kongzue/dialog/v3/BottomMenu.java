// Small working replacement for the unserved DialogV3 BottomMenu: a list of choices in a dialog at the bottom of the screen.
package com.kongzue.dialog.v3;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

public class BottomMenu {
    private AlertDialog dialog;

    public static BottomMenu show(AppCompatActivity activity, String title, final String[] menuTexts, final OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu();
        menu.dialog = new AlertDialog.Builder(activity).setTitle(title)
                .setItems(menuTexts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onClick(menuTexts[which], which);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        menu.dialog.show();
        if (menu.dialog.getWindow() != null) {
            menu.dialog.getWindow().setGravity(Gravity.BOTTOM);
            menu.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return menu;
    }
}
