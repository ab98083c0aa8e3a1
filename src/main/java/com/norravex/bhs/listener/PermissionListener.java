/*
 * Single callback named yes that passes back an int request code.
 */
package com.norravex.bhs.listener;

public interface PermissionListener {
    void yes(int requestCode);
}
