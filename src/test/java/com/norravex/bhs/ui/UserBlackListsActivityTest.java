/*
 * Blocks Bob from Alice's IM settings screen for him, then checks that the blacklist screen lists
 * Bob. Swiping his row away and confirming must drop him from the list and delete the blacks
 * record keyed by both user ids.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserBlackListsActivityTest {

    @Test
    public void aBlockedUserIsListedAndCanBeLetBack() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000121", "Alice");
        JsonObject bob = ImSession.account("13800000122", "Bob");
        ImSession.imLogIn(alice);
        // The user_id extra is a long, parsed from the string id that ImSession gives for Bob.
        ImSettingActivity settings = ImSession.open(ImSettingActivity.class, "user_id", Long.parseLong(ImSession.id(bob)));
        ImSession.loaded();
        ((CompoundButton) settings.findViewById(R.id.btn_add_black)).setChecked(true);
        ImSession.confirm();
        // The settings screen must finish after the confirm before the blacklist is opened, so the
        // block is in place first.
        assertTrue(AppHost.idleUntil(settings::isFinishing));

        UserBlackListsActivity blocked = ImSession.open(UserBlackListsActivity.class);
        SwipeMenuRecyclerView list = blocked.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Bob")));
        ImSession.swipeDelete(list, 0);
        ImSession.confirm();
        assertTrue(AppHost.idleUntil(() -> !ImSession.texts(list).contains("Bob")));
        // Block records are keyed as the blocker's id, a colon, then the blocked user's id; ids 5
        // and 7 would give the key 5:7.
        assertNull(StandIn.start().store.get("blacks", ImSession.id(alice) + ":" + ImSession.id(bob)));
    }
}
