// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.chatinput.menu.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One button of the input's menu row, known by its id.
 */
public class MenuItem extends TextView {

    private final String itemId;

    public MenuItem(Context context, String itemId, String label) {
        super(context);
        this.itemId = itemId;
        setText(label);
        setGravity(Gravity.CENTER);
    }

    public String getItemId() {
        return itemId;
    }
}
