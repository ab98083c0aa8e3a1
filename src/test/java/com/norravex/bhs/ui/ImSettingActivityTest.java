/*
 * Covers the one-to-one chat settings screen: listing and clearing chat history, blocking a user
 * after confirming, and backing out of the block dialog. Each test starts the app afresh and
 * creates its accounts in the StandIn store. It reads the results from that store, from local
 * storage through MsgHelper, from toasts and from the views.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.utils.MsgHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ImSettingActivityTest {

    @Test
    public void chatHistoryIsListedAndCleared() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000101", "Alice");
        JsonObject bob = ImSession.account("13800000102", "Bob");
        ImSession.befriend(alice, bob);
        // Full logIn brings the MIMC user online before the chat is opened and a text is sent. The
        // block tests below only use imLogIn and send nothing.
        ImSession.logIn(alice);
        ImUserChatActivity chat = ImSession.open(ImUserChatActivity.class, "user_id", Long.parseLong(ImSession.id(bob)));
        View chatView = chat.findViewById(R.id.chat_view);
        // The toolbar title is polled because the friend's nick loads after the screen opens.
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(chat.findViewById(R.id.tv_toolbar_title)).contains("Bob")));
        ImSession.say(chat, "see you at nine");
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(chatView).contains("see you at nine")));

        Shadows.shadowOf(chat).clickMenuItem(R.id.action_more);
        ImSettingActivity settings = (ImSettingActivity) AppHost.nextStarted();
        ImSession.loaded();
        // The add-friend button is hidden for a friend and, in the next test, shown for a
        // stranger, so the two checks cover both cases.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_user_add).getVisibility()); // a friend already

        settings.findViewById(R.id.btn_user_messages).performClick();
        ImMessageListsActivity history = (ImMessageListsActivity) AppHost.nextStarted();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(rows).contains("see you at nine")));

        // Clearing is pressed on the settings screen, which stays under the history screen. After
        // confirming, the test checks the success toast, the empty local history for Bob, and the
        // chat view losing the text.
        settings.findViewById(R.id.btn_user_messages_clean).performClick();
        ImSession.confirm();
        assertEquals(NowLanguage.getLanguageString("a_moto_chat_set_do_suc"), ImSession.toast());
        assertTrue(MsgHelper.getImMessageLists(RuntimeEnvironment.getApplication(), ImSession.id(bob), true).isEmpty());
        // The chat screen opened earlier is still alive and is expected to drop the cleared text
        // without being reopened.
        assertTrue(AppHost.idleUntil(() -> !ImSession.texts(chatView).contains("see you at nine")));
    }

    @Test
    public void blockingAUserEndsTheChatAndListsThemAsBlocked() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000103", "Alice");
        JsonObject bob = ImSession.account("13800000104", "Bob");
        ImSession.imLogIn(alice);
        ImSettingActivity settings = ImSession.open(ImSettingActivity.class, "user_id", Long.parseLong(ImSession.id(bob)));
        ImSession.loaded();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_user_add).getVisibility()); // not a friend

        ((CompoundButton) settings.findViewById(R.id.btn_add_black)).setChecked(true);
        // Turning the switch on asks for confirmation first. Confirming blocks the user and
        // finishes the settings screen.
        ImSession.confirm();
        assertTrue(AppHost.idleUntil(settings::isFinishing));
        assertEquals("拉黑成功", ImSession.toast());
        // Block records are keyed by the blocker's id, a colon, then the blocked user's id.
        assertNotNull(StandIn.start().store.get("blacks", ImSession.id(alice) + ":" + ImSession.id(bob)));

        UserBlackListsActivity blocked = ImSession.open(UserBlackListsActivity.class);
        RecyclerView list = blocked.findViewById(R.id.recyclerView);
        // The blocked list loads Bob's profile to show his nick, so it is polled.
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Bob")));
    }

    @Test
    public void cancellingTheBlockConfirmationBlocksNobody() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000105", "Alice");
        JsonObject bob = ImSession.account("13800000106", "Bob");
        ImSession.imLogIn(alice);
        ImSettingActivity settings = ImSession.open(ImSettingActivity.class, "user_id", Long.parseLong(ImSession.id(bob)));
        ImSession.loaded();

        CompoundButton black = settings.findViewById(R.id.btn_add_black);
        black.setChecked(true);
        // Pressing the negative button must turn the switch back off, not only skip the request.
        ImSession.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A second of looper time lets any late request or finish happen before the three negative
        // checks run.
        AppHost.run(1000);
        assertFalse(black.isChecked());
        assertFalse(settings.isFinishing());
        assertNull(StandIn.start().store.get("blacks", ImSession.id(alice) + ":" + ImSession.id(bob)));
    }
}
