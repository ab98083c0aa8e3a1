/*
 * Exercises GroupSettingActivity for both roles. As owner, Alice opens it from the chat's more
 * menu and sees the name and four list cells. She renames the group and sets her group nickname
 * through answer dialogs, each checked both on screen and in the store, and the messages button
 * starts ImGroupMessageListsActivity. As a member, Dan opens it with groupId and topicId extras
 * and leaves after a confirmation, after which his groupusers row is gone.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
public class GroupSettingActivityTest {

    @Test
    public void ownerRenamesTheGroupAndSetsANicknameMembersAreShown() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000071", "Alice");
        JsonObject bob = ImSession.account("13800000072", "Bob");
        ImSession.befriend(alice, bob);
        ImSession.imLogIn(alice);
        // The chat is left open here because the settings screen is reached from its menu.
        ImGroupChatActivity chat = ImSession.createGroup("Old name");

        Shadows.shadowOf(chat).clickMenuItem(R.id.action_more);
        // The cast assumes the next started activity is the settings screen; any other activity
        // throws ClassCastException.
        GroupSettingActivity settings = (GroupSettingActivity) AppHost.nextStarted();
        TextView name = settings.findViewById(R.id.group_name);
        RecyclerView members = settings.findViewById(R.id.users_lists);
        // two members, then the owner's add and remove cells
        assertTrue(AppHost.idleUntil(() -> "Old name".contentEquals(name.getText()) && members.getAdapter().getItemCount() == 4));

        settings.findViewById(R.id.btn_group_name).performClick();
        // answer fills in and accepts the prompt the button opened; the label updates
        // asynchronously, hence the wait.
        ImSession.answer("New name");
        assertTrue(AppHost.idleUntil(() -> "New name".contentEquals(name.getText())));
        // The group is looked up by Alice as owner, which is unambiguous while she owns only this
        // group.
        assertEquals("New name", Store.str(StandIn.start().store.first("groups", "ownerId", ImSession.id(alice)), "topicName"));

        settings.findViewById(R.id.btn_group_user_nickname).performClick();
        ImSession.answer("Captain");
        TextView nick = settings.findViewById(R.id.group_user_nickname);
        assertTrue(AppHost.idleUntil(() -> "Captain".contentEquals(nick.getText())));
        // The nickname is stored on Alice's groupusers row, not on the group itself.
        assertEquals("Captain", Store.str(StandIn.start().store.first("groupusers", "userId", ImSession.id(alice)), "nickname"));

        settings.findViewById(R.id.btn_group_messages).performClick();
        assertTrue(AppHost.nextStarted() instanceof ImGroupMessageListsActivity);
    }

    @Test
    public void aMemberLeavesTheGroup() throws Exception {
        ImSession.start();
        JsonObject carol = ImSession.account("13800000073", "Carol");
        JsonObject dan = ImSession.account("13800000074", "Dan");
        ImSession.befriend(carol, dan);
        ImSession.imLogIn(carol);
        ImSession.createGroup("Leavers").finish();
        JsonObject group = StandIn.start().store.first("groups", "topicName", "Leavers");

        ImSession.imLogIn(dan);
        // Both groupId and topicId are read from the stored group and passed as extras.
        GroupSettingActivity settings = ImSession.open(GroupSettingActivity.class,
                "groupId", group.get("id").getAsLong(), "topicId", group.get("topicId").getAsLong());
        TextView name = settings.findViewById(R.id.group_name);
        assertTrue(AppHost.idleUntil(() -> "Leavers".contentEquals(name.getText())));
        // Leaving goes through a confirmation, and the screen finishes once the leave is done.
        settings.findViewById(R.id.btn_group_delete).performClick();
        ImSession.confirm();
        assertTrue(AppHost.idleUntil(settings::isFinishing));
        // A null from first means no groupusers row remains for Dan.
        assertNull(StandIn.start().store.first("groupusers", "userId", ImSession.id(dan)));
    }
}
