/*
 * Checks Alice's contact list. Her friend Bob must appear, and clicking his row must start
 * ImUserChatActivity with his id in user_id. Swiping the row away and confirming must remove him
 * from the list and leave no friends record whose id contains his id.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UserContactsActivityTest {

    @Test
    public void friendsAreListedOpenTheChatAndCanBeDeleted() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000131", "Alice");
        JsonObject bob = ImSession.account("13800000132", "Bob");
        ImSession.befriend(alice, bob);
        ImSession.imLogIn(alice);

        UserContactsActivity contacts = ImSession.open(UserContactsActivity.class);
        SwipeMenuRecyclerView list = contacts.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Bob")));
        // Intents queued during setup are cleared so the next one read comes from the row click.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ImSession.click(list, 0);
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImUserChatActivity.class.getName(), chat.getComponent().getClassName());
        // getLongExtra returns 0 when the extra is missing, so a missing user_id fails this check
        // unless Bob's id is itself 0.
        assertEquals(Long.parseLong(ImSession.id(bob)), chat.getLongExtra("user_id", 0));

        ImSession.swipeDelete(list, 0);
        ImSession.confirm();
        assertTrue(AppHost.idleUntil(() -> !ImSession.texts(list).contains("Bob")));
        // Friend records are matched by whether their id contains Bob's id as text, so a record
        // naming him in either position counts, and so would any id that merely contains his
        // digits.
        assertTrue(StandIn.start().store.find("friends", f -> f.get("id").getAsString().contains(ImSession.id(bob))).isEmpty());
    }
}
