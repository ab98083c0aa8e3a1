/*
 * Checks that a group owner can remove a member. Alice, befriended with Bob, creates a group that
 * holds him and opens its member list as admin. She swipes Bob's row to delete, confirms, and then
 * the test checks both the list and the StandIn store's groupusers records.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupUserListsActivityTest {

    @Test
    public void theOwnerRemovesAMember() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000141", "Alice");
        JsonObject bob = ImSession.account("13800000142", "Bob");
        ImSession.befriend(alice, bob);
        ImSession.imLogIn(alice);
        ImSession.createGroup("Tight group").finish();
        // The group is looked up by its name in the StandIn store so that its id can be passed to
        // the members screen as a long extra.
        JsonObject group = StandIn.start().store.first("groups", "topicName", "Tight group");

        GroupUserListsActivity members = ImSession.open(GroupUserListsActivity.class,
                "groupId", group.get("id").getAsLong(), "isAdmin", true);
        SwipeMenuRecyclerView list = members.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Bob")));
        assertTrue(ImSession.texts(list).contains("Alice"));
        // Position 1 is the row expected to hold Bob; only his name is checked as gone afterwards.
        ImSession.swipeDelete(list, 1);
        ImSession.confirm();
        assertTrue(AppHost.idleUntil(() -> !ImSession.texts(list).contains("Bob")));
        // After the delete, one member record for this group should remain. Ids are compared as
        // strings, so numeric and string JSON values both match.
        assertEquals(1, StandIn.start().store.find("groupusers", m -> m.get("groupId").getAsString().equals(group.get("id").getAsString())).size());
    }
}
