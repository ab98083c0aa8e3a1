// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.chatinput.listener;

import com.evvino.imui.chatinput.menu.view.MenuFeature;
import com.evvino.imui.chatinput.menu.view.MenuItem;

/**
 * Menu buttons identified by a string id ("IMAGE", "PHOTO"), and the showing or hiding of a panel.
 */
public interface CustomMenuEventListener {

    /** Returning true lets the input open the panel of that item, if it has one. */
    boolean onMenuItemClick(String id, MenuItem menuItem);

    void onMenuFeatureVisibilityChanged(int visibility, String tag, MenuFeature menuFeature);
}
