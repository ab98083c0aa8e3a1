// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user that a permission was refused and offers the app's system settings page.
 */
public class PPermissionUtils {

    private final Context context;

    private PPermissionUtils(Context context) {
        this.context = context;
    }

    public static PPermissionUtils create(Context context) {
        return new PPermissionUtils(context);
    }

    public void showSetPermissionDialog(String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
