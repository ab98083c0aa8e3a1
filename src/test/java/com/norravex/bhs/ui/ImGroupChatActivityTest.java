/*
 * Checks that group texts travel both ways. Alice creates a group with Bob and sends a text; Bob
 * then logs in, opens the group by id, waits for its title and answers. Each logIn ends the
 * earlier MIMC session, so each side runs in turn. The shared local storage, read through
 * MsgHelper, is checked for the group's conversation entry and stored messages. groupEntry finds
 * that entry by topic id.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.model.LocalImGroupMsg;
import com.norravex.bhs.model.LocalImUser;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.utils.MsgHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImGroupChatActivityTest {

    @Test
    public void membersOfAGroupReceiveEachOthersTexts() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000051", "Alice");
        JsonObject bob = ImSession.account("13800000052", "Bob");
        ImSession.befriend(alice, bob);

        ImSession.logIn(alice);
        ImGroupChatActivity chat = ImSession.createGroup("Night ride");
        View view = chat.findViewById(R.id.chat_view);
        ImSession.say(chat, "who rides tonight?");
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(view).contains("who rides tonight?")));
        chat.finish();

        JsonObject group = StandIn.start().store.first("groups", "topicName", "Night ride");
        // The screen is opened by group id, but the local conversation entry and messages are
        // keyed by topic id, so both are read from the stored group.
        long groupId = group.get("id").getAsLong(), topicId = group.get("topicId").getAsLong();
        ImSession.logIn(bob);
        ImGroupChatActivity bobsChat = ImSession.open(ImGroupChatActivity.class, "groupId", groupId);
        TextView title = bobsChat.findViewById(R.id.tv_toolbar_title);
        assertTrue(AppHost.idleUntil(() -> "Night ride".contentEquals(title.getText())));
        ImSession.say(bobsChat, "me, at nine");
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(bobsChat.findViewById(R.id.chat_view)).contains("me, at nine")));
        bobsChat.finish();
        // After Bob sends, the group's entry names Bob as the receiver account. The later check
        // expects it to switch to Alice once her side receives his text.
        assertEquals(ImSession.id(bob), groupEntry(topicId).getToAccount());

        ImSession.logIn(alice);
        // the conversation entry is rewritten for the receiver when Bob's text arrives
        assertTrue(AppHost.idleUntil(() -> ImSession.id(alice).equals(groupEntry(topicId).getToAccount())));
        // Two messages are expected, Alice's opening text and Bob's reply. The last stored entry
        // is taken to be Bob's.
        assertEquals(2, MsgHelper.getImGroupMessageLists(RuntimeEnvironment.getApplication(), topicId, true).size());
        List<LocalImGroupMsg> stored = MsgHelper.getImGroupMessageLists(RuntimeEnvironment.getApplication(), topicId, true);
        LocalImGroupMsg last = stored.get(stored.size() - 1);
        assertEquals("me, at nine", last.getPayload());
        assertEquals(ImSession.id(bob), last.getFromAccount());
        // A fresh chat screen has to rebuild the history from storage, so both texts must show in
        // it.
        ImGroupChatActivity again = ImSession.open(ImGroupChatActivity.class, "groupId", groupId);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(again.findViewById(R.id.chat_view)).contains("me, at nine")));
        assertTrue(ImSession.texts(again.findViewById(R.id.chat_view)).contains("who rides tonight?"));
    }

    /** The conversation-list entry of the group. */
    private static LocalImUser groupEntry(long topicId) {
        List<LocalImUser> all = MsgHelper.ImUserLists(RuntimeEnvironment.getApplication());
        // A null result from MsgHelper is treated as an empty list, so the method then returns
        // null.
        for (LocalImUser u : all == null ? new java.util.ArrayList<LocalImUser>() : all) {
            // A group entry is recognised by the type chat_group and by holding the topic id, as
            // text, in its from-account field.
            if ("chat_group".equals(u.getType()) && String.valueOf(topicId).equals(u.getFromAccount())) return u;
        }
        return null;
    }
}
