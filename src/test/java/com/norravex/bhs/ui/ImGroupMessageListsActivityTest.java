/*
 * Follows the path from a group chat to its history screen. After Alice's text shows in the chat,
 * the more menu opens GroupSettingActivity, and its group-messages button opens
 * ImGroupMessageListsActivity, whose list must show that text.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ImGroupMessageListsActivityTest {

    @Test
    public void theGroupHistoryListsWhatWasSaid() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000201", "Alice");
        JsonObject bob = ImSession.account("13800000202", "Bob");
        ImSession.befriend(alice, bob);
        ImSession.logIn(alice);
        ImGroupChatActivity chat = ImSession.createGroup("History group");
        View chatView = chat.findViewById(R.id.chat_view);
        ImSession.say(chat, "meet at the bridge");
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(chatView).contains("meet at the bridge")));

        Shadows.shadowOf(chat).clickMenuItem(R.id.action_more);
        // nextStarted returns the activity the menu click launched. loaded then waits out the
        // settings screen's loading dialog before the button is pressed.
        GroupSettingActivity settings = (GroupSettingActivity) AppHost.nextStarted();
        ImSession.loaded();
        settings.findViewById(R.id.btn_group_messages).performClick();
        ImGroupMessageListsActivity history = (ImGroupMessageListsActivity) AppHost.nextStarted();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // Rows fill in asynchronously, so the list is polled until the sent text appears.
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(rows).contains("meet at the bridge")));
    }
}
