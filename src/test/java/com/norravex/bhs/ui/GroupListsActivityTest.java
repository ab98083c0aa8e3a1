/*
 * Checks that a member sees the groups they belong to. Alice creates Mountain pass with Bob, and
 * Bob's GroupListsActivity lists it. Clicking it starts ImGroupChatActivity with the group's id as
 * the groupId extra, and that chat's toolbar then shows the group name.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GroupListsActivityTest {

    @Test
    public void myGroupsAreListedAndOpenTheirChat() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000061", "Alice");
        JsonObject bob = ImSession.account("13800000062", "Bob");
        ImSession.befriend(alice, bob);
        ImSession.imLogIn(alice);
        ImSession.createGroup("Mountain pass").finish();

        // Bob logs in after the group exists, so his list loads from data that already has him as
        // a member.
        ImSession.imLogIn(bob);
        GroupListsActivity groups = ImSession.open(GroupListsActivity.class);
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Mountain pass")));
        // Earlier starts left from group creation are cleared, so the next started activity is the
        // one from this click.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Position 1 is clicked, which relies on the group sitting at that adapter position.
        ImSession.click(list, 1);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImGroupChatActivity.class.getName(), next.getComponent().getClassName());
        long groupId = StandIn.start().store.first("groups", "topicName", "Mountain pass").get("id").getAsLong();
        // getLongExtra falls back to 0 when groupId is absent, so a missing extra fails here
        // unless the stored id is itself 0.
        assertEquals(groupId, next.getLongExtra("groupId", 0));

        // The chat is built from the captured intent, so it receives the same groupId extra.
        Activity chat = org.robolectric.Robolectric.buildActivity(ImGroupChatActivity.class, next).setup().get();
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(chat.findViewById(R.id.tv_toolbar_title)).contains("Mountain pass")));
    }
}
