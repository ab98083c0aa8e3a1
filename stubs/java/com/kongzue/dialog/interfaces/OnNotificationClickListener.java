// Small working replacement for the unserved DialogV3 in-app notification listener.
package com.kongzue.dialog.interfaces;

public interface OnNotificationClickListener {
    void onClick();
}
