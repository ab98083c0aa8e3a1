/*
 * Covers the user card's friend flow. One test sends a friend request with a greeting, then checks
 * the toast and the single applies record in the StandIn store. The other makes two users friends
 * and checks that the card shows the send message button instead of add friend, and that the
 * button opens ImUserChatActivity.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    @Test
    public void addFriendSendsTheRequestWithTheGreeting() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000021", "Alice");
        JsonObject bob = ImSession.account("13800000022", "Bob");

        ImSession.requestFriend(alice, bob, "hi from Alice");
        assertEquals("friend request sent", ImSession.toast());
        // Requests are matched on their to field against Bob's id as text; exactly one must exist,
        // so a duplicate request would fail the size check.
        List<JsonObject> asked = StandIn.start().store.find("applies", a -> ImSession.id(bob).equals(a.get("to").getAsString()));
        assertEquals(1, asked.size());
        assertEquals("hi from Alice", asked.get(0).get("content").getAsString());
        assertEquals(ImSession.id(alice), asked.get(0).get("from").getAsString());
    }

    @Test
    public void aFriendsCardOffersAMessageThatOpensTheChat() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000023", "Alice");
        JsonObject bob = ImSession.account("13800000024", "Bob");
        ImSession.requestFriend(alice, bob, "hi");
        // Alice's card is opened below; the friendship made by this agreement is what should
        // replace add friend with send message.
        ImSession.agree(bob);

        UserDetailActivity card = ImSession.open(UserDetailActivity.class, "user_id", Long.parseLong(ImSession.id(alice)));
        View send = card.findViewById(R.id.btn_send_message);
        // The test waits for visibility rather than checking at once, because the button may only
        // change after the card has loaded.
        assertTrue(AppHost.idleUntil(() -> send.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, card.findViewById(R.id.btn_add_friend).getVisibility());
        send.performClick();
        assertTrue(AppHost.nextStarted() instanceof ImUserChatActivity);
    }
}
