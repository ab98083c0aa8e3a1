// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.messages;

/**
 * Remembers the voice message being played, so it can be started again after the audio route
 * changes (speaker to earpiece).
 */
public class ViewHolderController {

    private static ViewHolderController instance;
    private MsgListAdapter<?> adapter;
    private String path;

    public static synchronized ViewHolderController getInstance() {
        if (instance == null) {
            instance = new ViewHolderController();
        }
        return instance;
    }

    void setPlaying(MsgListAdapter<?> adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    String getPlayingPath() {
        return path;
    }

    public void replayVoice() {
        if (adapter != null && path != null) {
            adapter.playVoice(path);
        }
    }
}
