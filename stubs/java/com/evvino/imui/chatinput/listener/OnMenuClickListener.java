// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.chatinput.listener;

import com.evvino.imui.chatinput.model.FileItem;

import java.util.List;

/**
 * Buttons of ChatInputView. A switchTo... call returning true lets the input open that panel.
 */
public interface OnMenuClickListener {

    /** Returning true clears the input. */
    boolean onSendTextMessage(CharSequence input);

    void onSendFiles(List<FileItem> list);

    boolean switchToMicrophoneMode();

    boolean switchToGalleryMode();

    boolean switchToCameraMode();

    boolean switchToEmojiMode();
}
