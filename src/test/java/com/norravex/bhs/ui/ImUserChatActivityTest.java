/*
 * Tests one-to-one chat end to end. A text sent by Alice reaches Bob's conversation list and local
 * history. A stranger gets only some messages before the add-friend tip shows, and none after
 * blocking. A picture picked from the album is uploaded and delivered as a URL Bob can fetch. One
 * user is logged in at a time, so each test sends on one side, logs the other user in, and reads
 * what arrived through MsgHelper. The helpers open a chat and wait for its title, find the album
 * button by its label, and drive the image picker.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.model.LocalImMsg;
import com.norravex.bhs.model.LocalImUser;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.utils.MsgHelper;
import com.norravex.bhs.view.ChatView;
import com.ypx.imagepicker.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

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
        ((ViewGroup) input.getParent()).getChildAt(1).performClick();
        // The send button is the second child of the input's parent. The view is polled until the
        // text is drawn in the chat.
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(view).contains("hello Bob")));
        chat.finish();
        // The conversation entry for messages from Alice is written on receipt, so none exists yet
        // on Alice's own side.
        assertEquals(null, conversationFrom(alice));

        ImSession.logIn(bob);
        // Bob's login delivers the waiting message, so the test polls until the entry appears
        // rather than reading it at once.
        assertTrue(AppHost.idleUntil(() -> conversationFrom(alice) != null));
        assertEquals(ImSession.id(bob), conversationFrom(alice).getToAccount());
        assertEquals("Alice", conversationFrom(alice).getFromNickname());
        assertEquals("hello Bob", conversationFrom(alice).getPayload());
        List<LocalImMsg> stored = MsgHelper.getImMessageLists(RuntimeEnvironment.getApplication(), ImSession.id(alice), true);
        // Exactly one stored message, from Alice, shows the text was received once and kept with
        // the right sender.
        assertEquals(1, stored.size());
        assertEquals("hello Bob", stored.get(0).getPayload());
        assertEquals(ImSession.id(alice), stored.get(0).getFromAccount());
        ImUserChatActivity bobsChat = open(alice);
        // Bob's chat with Alice must show the stored text straight away, without any polling.
        assertTrue(ImSession.texts(bobsChat.findViewById(R.id.chat_view)).contains("hello Bob"));
    }

    @Test
    public void aStrangerGetsAFewMessagesThenTheAddFriendTipAndABlockerNone() {
        ImSession.start();
        JsonObject carol = ImSession.account("13800000231", "Carol");
        JsonObject dan = ImSession.account("13800000232", "Dan");
        ImSession.logIn(carol);
        ImUserChatActivity chat = open(dan);
        ChatView view = chat.findViewById(R.id.chat_view);
        // Each text is awaited before the next is sent, so they go out in order and the fourth is
        // sent after the first three.
        for (int i = 1; i <= 4; i++) {
            String text = "message " + i;
            ImSession.say(chat, text);
            assertTrue(AppHost.idleUntil(() -> ImSession.texts(view).contains(text)));
        }
        // only three reach a stranger; the fourth stays on this side, with the add-friend tip
        assertTrue(ImSession.texts(view).contains("加TA好友"));
        List<LocalImMsg> sent = MsgHelper.getImMessageLists(RuntimeEnvironment.getApplication(), ImSession.id(dan), false);
        assertEquals(4, sent.size());
        // getIsSingle is expected to be 1 for messages 1 to 3 and 0 for message 4, the one held
        // back.
        for (LocalImMsg m : sent) assertEquals(m.getPayload().equals("message 4") ? 0 : 1, m.getIsSingle());

        ImSession.imLogIn(dan); // Dan blocks Carol from his chat settings
        ImSettingActivity settings = ImSession.open(ImSettingActivity.class, "user_id", Long.parseLong(ImSession.id(carol)));
        ImSession.loaded();
        ((CompoundButton) settings.findViewById(R.id.btn_add_black)).setChecked(true);
        ImSession.confirm();
        assertTrue(AppHost.idleUntil(settings::isFinishing));
        // Carol's token is restored before she sends again through the chat screen still open from
        // earlier.
        ImSession.imLogIn(carol);
        ImSession.say(chat, "message 5");
        // A refusal toast is expected. String.valueOf turns a missing toast into the text null, so
        // polling never throws before the toast appears.
        assertTrue(AppHost.idleUntil(() -> String.valueOf(ImSession.toast()).contains("抱歉")));
        // The refused text must not be added to the chat view.
        assertTrue(!ImSession.texts(view).contains("message 5"));
    }

    /** The conversation-list entry of messages received from u (written when they arrive). */
    private static LocalImUser conversationFrom(JsonObject u) {
        List<LocalImUser> all = MsgHelper.ImUserLists(RuntimeEnvironment.getApplication());
        // A null list means nothing is stored, and the method then returns null.
        for (LocalImUser c : all == null ? new java.util.ArrayList<LocalImUser>() : all) {
            // Entries are matched only on the sender account, so the first entry from u is
            // returned.
            if (ImSession.id(u).equals(c.getFromAccount())) return c;
        }
        return null;
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedAndReachesTheOther() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000011", "Alice");
        JsonObject bob = ImSession.account("13800000012", "Bob");
        // Sets up the album the picker later lists. pickOnlyPicture waits for the grid to hold
        // exactly one item.
        Community.pictureOnPhone();

        ImSession.logIn(alice);
        ImUserChatActivity chat = open(bob);
        ChatView view = chat.findViewById(R.id.chat_view);
        albumButton(view).performClick();
        pickOnlyPicture(); // the chat's picker shows no camera cell
        // The test waits until Alice's local history with Bob holds one message before closing the
        // chat.
        assertTrue(AppHost.idleUntil(() -> MsgHelper.getImMessageLists(RuntimeEnvironment.getApplication(), ImSession.id(bob), true).size() == 1));
        chat.finish();

        ImSession.logIn(bob);
        assertTrue(AppHost.idleUntil(() -> conversationFrom(alice) != null));
        List<LocalImMsg> stored = MsgHelper.getImMessageLists(RuntimeEnvironment.getApplication(), ImSession.id(alice), true);
        assertEquals(1, stored.size());
        // The picture arrives as a PIC_FILE message whose payload is a URL. A 200 reply when
        // fetching it shows the upload reached the server.
        assertEquals("PIC_FILE", stored.get(0).getBizType());
        Response picture = RetrofitHelper.getOkHttpClientNoheader().newCall(new Request.Builder().url(stored.get(0).getPayload()).build()).execute();
        assertEquals(200, picture.code());
    }

    private static void pickOnlyPicture() {
        // The picker intent is the one the chat tried to start. Building PickerActivity from it
        // runs the picker with the chat's options.
        Intent intent = Community.started(PickerActivity.class);
        Activity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        RecyclerView grid = Community.find(picker.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 1));
        // Laying out the grid gives its view holders positions before item 0 is looked up and
        // clicked.
        Community.layout(grid);
        // Item 0 is the picture, since the grid holds no camera cell. Next, the third child of the
        // view ahead of the grid in its parent is pressed to finish the pick. 100 ms of looper
        // time then lets the result return to the chat.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((ViewGroup) ((ViewGroup) grid.getParent()).getChildAt(0)).getChildAt(2).performClick();
        AppHost.run(100);
    }

    private static View albumButton(View v) {
        // The album button is found depth first by its label text; the result is null when nothing
        // matches.
        if (v instanceof TextView && "相册".contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = albumButton(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the chat with the other user's id as a long extra. It waits until the toolbar title
     * contains their nick, so callers get a screen whose user has loaded.
     */
    private static ImUserChatActivity open(JsonObject other) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImUserChatActivity.class);
        intent.putExtra("user_id", Long.parseLong(ImSession.id(other)));
        ImUserChatActivity chat = Robolectric.buildActivity(ImUserChatActivity.class, intent).setup().visible().get();
        String nick = other.get("nick").getAsString();
        assertTrue(AppHost.idleUntil(() -> ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString().contains(nick)));
        return chat;
    }
}
