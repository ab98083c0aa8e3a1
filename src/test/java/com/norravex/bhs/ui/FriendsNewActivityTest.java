/*
 * Tests answering friend requests in FriendsNewActivity. Alice's request to Bob shows as pending,
 * with her name and message. Tapping the row, picking an option and confirming either agrees,
 * after which Alice appears in Bob's contacts, or rejects. A rejected request is then deleted with
 * a second tap and pick, which also removes it from the store's applies collection.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsNewActivityTest {

    @Test
    public void agreeingToARequestMakesTheTwoFriends() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000031", "Alice");
        JsonObject bob = ImSession.account("13800000032", "Bob");
        // The request is made before Bob logs in, so it is already waiting when his list loads.
        ImSession.requestFriend(alice, bob, "ride with me");

        ImSession.imLogIn(bob);
        FriendsNewActivity news = ImSession.open(FriendsNewActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains(ImSession.PENDING)));
        assertTrue(ImSession.texts(list).contains("Alice"));
        assertTrue(ImSession.texts(list).contains("ride with me"));

        // Tapping a pending row offers choices that need confirm(); in this state option 1 agrees,
        // while the other test uses option 2 to reject.
        ImSession.tap(list, 0);
        ImSession.pick(1);
        ImSession.confirm();
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains(ImSession.AGREED)));

        // Contacts is opened only after the agreed label shows, so the friendship is already
        // stored when the list loads.
        UserContactsActivity contacts = ImSession.open(UserContactsActivity.class);
        RecyclerView friends = contacts.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(friends).contains("Alice")));
    }

    @Test
    public void aRejectedRequestCanBeDeleted() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000033", "Alice");
        JsonObject bob = ImSession.account("13800000034", "Bob");
        ImSession.requestFriend(alice, bob, "hello");

        ImSession.imLogIn(bob);
        FriendsNewActivity news = ImSession.open(FriendsNewActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains(ImSession.PENDING)));
        ImSession.tap(list, 0);
        ImSession.pick(2);
        ImSession.confirm();
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("已拒绝")));

        // Once the request is rejected, option 1 on the same row deletes it, so what each option
        // does depends on the request's state.
        ImSession.tap(list, 0);
        ImSession.pick(1);
        ImSession.confirm();
        // Either an empty list or a list without Alice counts as removed.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 0 || !ImSession.texts(list).contains("Alice")));
        // Deletion must also reach the store: no applies entry addressed to Bob may remain.
        assertTrue(StandIn.start().store.find("applies", a -> ImSession.id(bob).equals(a.get("to").getAsString())).isEmpty());
    }
}
