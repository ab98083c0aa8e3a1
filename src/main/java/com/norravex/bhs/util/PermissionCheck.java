package com.norravex.bhs.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether a permission is already held, so callers know when to explain before asking.
 */
public class PermissionCheck {

    /**
     * Reading pictures: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before.
     */
    public static boolean permissionCheckStore(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return granted(context, Manifest.permission.READ_MEDIA_IMAGES);
        }
        return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Fine or coarse location.
     */
    public static boolean permissionCheckLocaiton(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean permissionCheckCamera(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
