// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The message list: a RecyclerView laid out bottom-up, so position 0 (the newest message) sits at
 * the bottom. Give it a MsgListAdapter with setAdapter.
 */
public class MsgListView extends RecyclerView {

    public MsgListView(Context context) {
        this(context, null);
    }

    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
    }
}
