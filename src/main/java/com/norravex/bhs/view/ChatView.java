package com.norravex.bhs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evvino.imui.chatinput.ChatInputView;
import com.evvino.imui.chatinput.listener.OnCameraCallbackListener;
import com.evvino.imui.chatinput.listener.OnMenuClickListener;
import com.evvino.imui.chatinput.listener.RecordVoiceListener;
import com.evvino.imui.messages.MsgListAdapter;
import com.evvino.imui.messages.MsgListView;
import com.norravex.bhs.language.NowLanguage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The chat panel of the IM screens: the message list (newest at the bottom) inside a pull-down
 * refresh layout, over the chat input. The listener setters hand on to the input.
 */
public class ChatView extends LinearLayout {
    private final SmartRefreshLayout refreshLayout;
    private final MsgListView msgListView;
    private final ChatInputView chatInputView;
    private boolean keepNewest;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setEnableLoadMore(false);
        msgListView = new MsgListView(context);
        refreshLayout.addView(msgListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        chatInputView = new ChatInputView(context);
        chatInputView.getInputView().setHint(NowLanguage.getLanguageString("a_moto_chat_hint"));
        addView(chatInputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        msgListView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (keepNewest && bottom - top < oldBottom - oldTop) {
                    msgListView.scrollToPosition(0);
                }
            }
        });
    }

    public ChatInputView getChatInputView() {
        return chatInputView;
    }

    public MsgListView getMessageListView() {
        return msgListView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setAdapter(MsgListAdapter<?> adapter) {
        msgListView.setAdapter(adapter);
    }

    /**
     * true: the input's panels are closed and the list fills everything above the input bar.
     * false: the keyboard or a panel is opening, so while the list shrinks it keeps the newest
     * message in sight.
     */
    public void setMsgListHeight(boolean fullHeight) {
        keepNewest = !fullHeight;
        requestLayout();
    }

    /**
     * The listener also sees touches on the message list, which the list would otherwise take.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        super.setOnTouchListener(listener);
        msgListView.setOnTouchListener(listener);
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        chatInputView.setMenuClickListener(listener);
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        chatInputView.setRecordVoiceListener(listener);
    }

    public void setOnCameraCallbackListener(OnCameraCallbackListener listener) {
        chatInputView.setOnCameraCallbackListener(listener);
    }

    public void setRecordVoiceFile(String dir, String name) {
        chatInputView.setRecordVoiceFile(dir, name);
    }
}
