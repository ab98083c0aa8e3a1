/*
 * Single click callback that takes no arguments.
 */
package com.norravex.bhs.listener;

public interface PermissionsListener {
    void onPermissionClick();
}
