/*
 * Callback receiving the dialog's stored type when the user confirms.
 */
package com.ypx.imagepicker;

public interface PermissionListener1 {
    void yes(int type);
}
