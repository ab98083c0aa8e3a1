// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.chatinput.menu.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A panel that a menu item opens below the input (voice recording, emoji).
 */
public class MenuFeature extends LinearLayout {

    private final String tag;

    public MenuFeature(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    public String getFeatureTag() {
        return tag;
    }
}
