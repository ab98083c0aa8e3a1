package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.model.LocalImMsg;
import com.norravex.bhs.model.LocalImUser;
import com.norravex.bhs.utils.MsgHelper;
import com.norravex.bhs.view.ChatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImUserChatActivityTest {

    @Test
    public void textSentByOneUserIsReceivedStoredAndShownToTheOther() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000001", "Alice");
        JsonObject bob = ImSession.account("13800000002", "Bob");

        ImSession.logIn(alice);
        ImUserChatActivity chat = open(bob);
        ChatView view = chat.findViewById(R.id.chat_view);
        EditText input = view.getChatInputView().getInputView();
        input.setText("hello Bob");
        ((android.view.ViewGroup) input.getParent()).getChildAt(1).performClick();
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(view).contains("hello Bob")));
        chat.finish();
        assertEquals(null, conversationFrom(alice));

        ImSession.logIn(bob);
        assertTrue(AppHost.idleUntil(() -> conversationFrom(alice) != null));
        assertEquals(ImSession.id(bob), conversationFrom(alice).getToAccount());
        assertEquals("Alice", conversationFrom(alice).getFromNickname());
        List<LocalImMsg> stored = MsgHelper.getImMessageLists(RuntimeEnvironment.getApplication(), ImSession.id(alice), true);
        assertEquals(1, stored.size());
        assertEquals("hello Bob", stored.get(0).getPayload());
        assertEquals(ImSession.id(alice), stored.get(0).getFromAccount());
        ImUserChatActivity bobsChat = open(alice);
        assertTrue(ImSession.texts(bobsChat.findViewById(R.id.chat_view)).contains("hello Bob"));
    }

    /** The conversation-list entry of messages received from u (written when they arrive). */
    private static LocalImUser conversationFrom(JsonObject u) {
        List<LocalImUser> all = MsgHelper.ImUserLists(RuntimeEnvironment.getApplication());
        for (LocalImUser c : all == null ? new java.util.ArrayList<LocalImUser>() : all) {
            if (ImSession.id(u).equals(c.getFromAccount())) return c;
        }
        return null;
    }

    private static ImUserChatActivity open(JsonObject other) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImUserChatActivity.class);
        intent.putExtra("user_id", Long.parseLong(ImSession.id(other)));
        ImUserChatActivity chat = Robolectric.buildActivity(ImUserChatActivity.class, intent).setup().visible().get();
        String nick = other.get("nick").getAsString();
        assertTrue(AppHost.idleUntil(() -> ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString().contains(nick)));
        return chat;
    }
}
