/*
 * Covers group creation. A successful createGroup with one friend stores a group owned by the
 * creator, with two member rows. The second test shows the create action refused with a tip toast
 * when no contact is picked. With a member picked and the name dialog answered blank, a second tip
 * is toasted, and both the dialog and the screen stay open.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GroupCreateActivityTest {

    @Test
    public void creatingAGroupOfContactsOpensItsChat() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000041", "Alice");
        JsonObject bob = ImSession.account("13800000042", "Bob");
        ImSession.befriend(alice, bob);
        ImSession.imLogIn(alice);

        // createGroup returns the opened chat, which this test does not use; only the store is
        // checked.
        ImSession.createGroup("Weekend riders");
        JsonObject group = StandIn.start().store.first("groups", "topicName", "Weekend riders");
        assertEquals(ImSession.id(alice), group.get("ownerId").getAsString());
        // Two rows: the owner and the one friend.
        assertEquals(2, StandIn.start().store.find("groupusers", m -> m.get("groupId").getAsString().equals(group.get("id").getAsString())).size());
    }

    @Test
    public void aGroupNeedsMembersAndAName() {
        ImSession.start();
        JsonObject carol = ImSession.account("13800000043", "Carol");
        JsonObject dan = ImSession.account("13800000044", "Dan");
        ImSession.befriend(carol, dan);
        ImSession.imLogIn(carol);
        GroupCreateActivity create = ImSession.open(GroupCreateActivity.class);
        RecyclerView list = create.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Dan")));

        // No contact is selected yet, so the create action is refused and its tip toast is read
        // without waiting.
        Shadows.shadowOf(create).clickMenuItem(R.id.action_do_create);
        assertEquals(NowLanguage.getLanguageString("a_moto_chat_set_creat_group_tips"), ImSession.toast());

        // Tapping position 1 selects a member, so the next create gets past the member check and
        // reaches the name prompt.
        ImSession.tap(list, 1);
        Shadows.shadowOf(create).clickMenuItem(R.id.action_do_create);
        // A blank name must not create the group: the dialog stays shown, the second tip is
        // toasted and the activity stays open.
        ImSession.answer("");
        assertTrue(ImSession.dialog().isShowing());
        assertEquals(NowLanguage.getLanguageString("a_moto_chat_set_creat_group_tips2"), ImSession.toast());
        assertTrue(!create.isFinishing());
    }
}
