// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.chatinput;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evvino.imui.chatinput.listener.CustomMenuEventListener;
import com.evvino.imui.chatinput.listener.OnCameraCallbackListener;
import com.evvino.imui.chatinput.listener.OnMenuClickListener;
import com.evvino.imui.chatinput.listener.RecordVoiceListener;
import com.evvino.imui.chatinput.menu.view.MenuFeature;
import com.evvino.imui.chatinput.menu.view.MenuItem;

import java.io.File;

/**
 * Chat input: a text field with a send button, and a menu row (voice, emoji, "IMAGE", "PHOTO").
 * Voice and emoji open a panel below; "IMAGE" and "PHOTO" go to the app's CustomMenuEventListener.
 * Voice is recorded while the panel's button is held, into the file the app names in
 * RecordVoiceListener.onStartRecord.
 */
public class ChatInputView extends LinearLayout {

    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😘", "😎", "😭", "😡", "😱", "😴",
            "🤔", "👍", "👎", "👏", "🙏", "💪", "❤", "🌹", "🎉", "🔥", "🚗", "🏍", "☕", "🍺"};

    private final EditText inputView;
    private final Button sendButton;
    private final LinearLayout menuRow;
    private final LinearLayout menuContainer;
    private final MenuFeature voiceFeature;
    private final MenuFeature emojiFeature;
    private final TextView recordButton;
    private OnMenuClickListener menuClickListener;
    private RecordVoiceListener recordVoiceListener;
    private OnCameraCallbackListener cameraCallbackListener;
    private CustomMenuEventListener customMenuEventListener;
    private File recordFile;
    private MediaRecorder recorder;
    private long recordStart;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(dp(8), dp(6), dp(8), dp(6));
        inputView = new EditText(context);
        inputView.setMaxLines(4);
        inputView.setBackgroundColor(Color.WHITE);
        inputView.setPadding(dp(8), dp(6), dp(8), dp(6));
        inputRow.addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && menuClickListener.onSendTextMessage(inputView.getText())) {
                    inputView.setText("");
                }
            }
        });
        inputRow.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow);

        menuRow = new LinearLayout(context);
        addView(menuRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        menuContainer = new LinearLayout(context);
        menuContainer.setVisibility(GONE);
        addView(menuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));

        voiceFeature = new MenuFeature(context, "VOICE");
        voiceFeature.setGravity(Gravity.CENTER);
        recordButton = new TextView(context);
        recordButton.setText("按住 说话");
        recordButton.setGravity(Gravity.CENTER);
        recordButton.setBackgroundColor(Color.WHITE);
        recordButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onRecordTouch(v, event);
            }
        });
        voiceFeature.addView(recordButton, new LayoutParams(dp(160), dp(160)));

        emojiFeature = new MenuFeature(context, "EMOJI");
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(8);
        for (final String emoji : EMOJI) {
            TextView cell = new TextView(context);
            cell.setText(emoji);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            cell.setPadding(dp(6), dp(6), dp(6), dp(6));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputView.getText().replace(Math.max(0, inputView.getSelectionStart()),
                            Math.max(0, inputView.getSelectionEnd()), emoji);
                }
            });
            grid.addView(cell);
        }
        emojiFeature.addView(grid);

        addMenuItem("VOICE", "语音", voiceFeature);
        addMenuItem("EMOJI", "表情", emojiFeature);
        addMenuItem("IMAGE", "相册", null);
        addMenuItem("PHOTO", "拍照", null);
    }

    private void addMenuItem(final String id, String label, final MenuFeature feature) {
        final MenuItem item = new MenuItem(getContext(), id, label);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean open;
                if ("VOICE".equals(id)) {
                    open = menuClickListener == null || menuClickListener.switchToMicrophoneMode();
                } else if ("EMOJI".equals(id)) {
                    open = menuClickListener == null || menuClickListener.switchToEmojiMode();
                } else {
                    open = customMenuEventListener != null && customMenuEventListener.onMenuItemClick(item.getItemId(), item);
                }
                if (open && feature != null) {
                    toggleFeature(feature);
                }
            }
        });
        menuRow.addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void toggleFeature(MenuFeature feature) {
        boolean showing = menuContainer.getVisibility() == VISIBLE && menuContainer.getChildAt(0) == feature;
        dismissMenuLayout();
        if (!showing) {
            menuContainer.addView(feature, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            menuContainer.setVisibility(VISIBLE);
            if (customMenuEventListener != null) {
                customMenuEventListener.onMenuFeatureVisibilityChanged(VISIBLE, feature.getFeatureTag(), feature);
            }
        }
    }

    /** VISIBLE while a panel is open below the input, else GONE. */
    public int getMenuState() {
        return menuContainer.getVisibility();
    }

    public void dismissMenuLayout() {
        cancelRecord();
        if (menuContainer.getVisibility() == VISIBLE) {
            MenuFeature feature = (MenuFeature) menuContainer.getChildAt(0);
            menuContainer.removeAllViews();
            menuContainer.setVisibility(GONE);
            if (customMenuEventListener != null && feature != null) {
                customMenuEventListener.onMenuFeatureVisibilityChanged(GONE, feature.getFeatureTag(), feature);
            }
        }
    }

    public EditText getInputView() {
        return inputView;
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        menuClickListener = listener;
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        recordVoiceListener = listener;
    }

    /** Kept for a built-in camera, which this input leaves to the "PHOTO" menu item. */
    public void setOnCameraCallbackListener(OnCameraCallbackListener listener) {
        cameraCallbackListener = listener;
    }

    public void setCustomMenuClickListener(CustomMenuEventListener listener) {
        customMenuEventListener = listener;
    }

    /** The next recording goes to dir/name.m4a. */
    public void setRecordVoiceFile(String dir, String name) {
        recordFile = new File(dir, name + ".m4a");
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        inputView.setEnabled(enabled);
        sendButton.setEnabled(enabled);
        recordButton.setEnabled(enabled);
        for (int i = 0; i < menuRow.getChildCount(); i++) {
            menuRow.getChildAt(i).setEnabled(enabled);
        }
        if (!enabled) {
            dismissMenuLayout();
        }
    }

    private boolean onRecordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                boolean inside = event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth() && event.getY() <= v.getHeight();
                if (inside) {
                    finishRecord();
                } else {
                    cancelRecord();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelRecord();
                return true;
            default:
                return true;
        }
    }

    private void startRecord() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (getContext() instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            return;
        }
        recordFile = null;
        if (recordVoiceListener != null) {
            recordVoiceListener.onStartRecord();
        }
        if (recordFile == null) {
            return;
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            recordButton.setText("松开 发送");
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
        }
    }

    private boolean releaseRecorder() {
        recordButton.setText("按住 说话");
        if (recorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        return ok;
    }

    private void finishRecord() {
        if (recorder == null) {
            return;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart + 500) / 1000);
        if (!releaseRecorder() || seconds < 1) {
            recordFile.delete();
            if (recordVoiceListener != null) {
                recordVoiceListener.onCancelRecord();
            }
            return;
        }
        if (recordVoiceListener != null) {
            recordVoiceListener.onFinishRecord(recordFile, seconds);
        }
    }

    private void cancelRecord() {
        if (recorder == null) {
            return;
        }
        releaseRecorder();
        recordFile.delete();
        if (recordVoiceListener != null) {
            recordVoiceListener.onCancelRecord();
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
