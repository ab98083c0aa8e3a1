/*
 * Exercises the social search screen in its contacts and group modes, with accounts, friendships
 * and a group set up through ImSession. The first test types keywords and expects only matching
 * rows. It then taps a group result and expects the group chat to open with the group's name in
 * its title. The second test switches to the groups tab before the contacts search can answer and
 * expects the list to stay hidden.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SocialSearchIndexActivityTest {

    @Test
    public void contactsAndGroupsAreFoundByKeyword() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000161", "Alice");
        JsonObject bob = ImSession.account("13800000162", "Bob");
        JsonObject carol = ImSession.account("13800000163", "Carol");
        ImSession.befriend(alice, bob);
        ImSession.befriend(alice, carol);
        ImSession.imLogIn(alice);
        ImSession.createGroup("Coast riders").finish();

        SocialSearchIndexActivity contacts = ImSession.open(SocialSearchIndexActivity.class, "searchType", "contacts");
        RecyclerView found = contacts.findViewById(R.id.recyclerView);
        ((EditText) contacts.findViewById(R.id.keywordInput)).setText("Car");
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(found).contains("Carol")));
        // This is checked only after Carol has appeared, so the list is already filled; Bob's
        // absence then shows the keyword filters the rows, not that the list is empty.
        assertFalse(ImSession.texts(found).contains("Bob"));

        SocialSearchIndexActivity groups = ImSession.open(SocialSearchIndexActivity.class, "searchType", "group");
        RecyclerView groupsFound = groups.findViewById(R.id.recyclerView);
        ((EditText) groups.findViewById(R.id.keywordInput)).setText("Coast");
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(groupsFound).contains("Coast riders")));
        // Clearing the queued started activities leaves only the one the tap starts, so
        // nextStarted below yields the group chat.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ImSession.tap(groupsFound, 0);
        ImGroupChatActivity chat = (ImGroupChatActivity) AppHost.nextStarted();
        TextView title = chat.findViewById(R.id.tv_toolbar_title);
        assertTrue(AppHost.idleUntil(() -> "Coast riders".contentEquals(title.getText())));
    }

    @Test
    public void aReplyForTheTypeLeftBehindShowsNoRows() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000164", "Alice");
        JsonObject bob = ImSession.account("13800000165", "Bob");
        ImSession.befriend(alice, bob);
        ImSession.imLogIn(alice);

        SocialSearchIndexActivity search = ImSession.open(SocialSearchIndexActivity.class, "searchType", "contacts");
        EditText keyword = search.findViewById(R.id.keywordInput);
        keyword.setText("Bob");
        // No idling happens between these calls and the tab click, so anything the Bob keyword
        // started has not completed when the groups tab is chosen.
        keyword.setText("");
        search.findViewById(R.id.search_type_3).performClick(); // groups, before the contacts reply
        // Runs the looper for 1000 ms so any late reply is delivered before the check; the list
        // must still be GONE afterwards.
        AppHost.run(1000);
        assertEquals(View.GONE, search.findViewById(R.id.recyclerView).getVisibility());
    }
}
