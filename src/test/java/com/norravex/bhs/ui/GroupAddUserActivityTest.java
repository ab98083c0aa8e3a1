/*
 * Checks GroupAddUserActivity. Alice makes a group with Bob and then befriends Carol. The add
 * screen, opened with the group id and an excludeIds list of both current members, shows Carol but
 * not Bob. Selecting her and pressing the create menu item finishes the screen and leaves three
 * groupusers rows for the group.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GroupAddUserActivityTest {

    @Test
    public void contactsNotInTheGroupCanBeAdded() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000151", "Alice");
        JsonObject bob = ImSession.account("13800000152", "Bob");
        JsonObject carol = ImSession.account("13800000153", "Carol");
        ImSession.befriend(alice, bob);
        ImSession.imLogIn(alice);
        ImSession.createGroup("Growing").finish();
        ImSession.befriend(alice, carol);
        // imLogIn is repeated after the second befriend, so the add screen is opened from a login
        // that follows the new friendship.
        ImSession.imLogIn(alice);
        JsonObject group = StandIn.start().store.first("groups", "topicName", "Growing");
        // excludeIds is a comma-separated list of the ids already in the group; Bob's id in it is
        // what keeps him off the list.
        String members = ImSession.id(alice) + "," + ImSession.id(bob);

        GroupAddUserActivity add = ImSession.open(GroupAddUserActivity.class,
                "groupId", group.get("id").getAsLong(), "excludeIds", members);
        RecyclerView list = add.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Carol")));
        assertFalse(ImSession.texts(list).contains("Bob"));
        // Position 0 is tapped; with Bob excluded, Carol is the contact expected there.
        ImSession.tap(list, 0);
        Shadows.shadowOf(add).clickMenuItem(R.id.action_do_create);
        assertTrue(AppHost.idleUntil(add::isFinishing));
        // Three rows: Alice, Bob and the newly added Carol, matched on the group id read through
        // Store.str on both sides.
        assertEquals(3, StandIn.start().store.find("groupusers", m -> Store.str(m, "groupId").equals(Store.str(group, "id"))).size());
    }
}
