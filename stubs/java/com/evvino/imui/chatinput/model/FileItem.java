// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.chatinput.model;

/**
 * A file chosen in the input (see OnMenuClickListener.onSendFiles).
 */
public class FileItem {

    private final String filePath;

    public FileItem(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
