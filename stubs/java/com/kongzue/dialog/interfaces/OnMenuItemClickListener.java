// Small working replacement for the unserved DialogV3 bottom-menu listener.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
