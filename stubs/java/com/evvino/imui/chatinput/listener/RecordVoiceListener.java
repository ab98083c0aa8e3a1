// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.chatinput.listener;

import java.io.File;

/**
 * Voice recording of ChatInputView; onStartRecord is where the app names the file
 * (ChatInputView.setRecordVoiceFile). duration is in seconds.
 */
public interface RecordVoiceListener {

    void onStartRecord();

    void onFinishRecord(File voiceFile, int duration);

    void onCancelRecord();

    void onPreviewCancel();

    void onPreviewSend();
}
