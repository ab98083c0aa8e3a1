/*
 * Exercises the rider profile screen. One test follows another rider from their
 * FriendsDetailActivity, then checks that the rider's fans list holds only me and that my follows
 * list holds only them, marked as followed. The other test seeds two posts for me and deletes the
 * second row on my own profile. The onlyRow helper waits for a FriendsFansListsAdapter list to
 * fill and asserts it has exactly one entry.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.UserDetail;
import com.norravex.bhs.ui.adapter.EventsListsAdapter;
import com.norravex.bhs.ui.adapter.FriendsFansListsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FriendsDetailActivityTest {

    @Test
    public void followARiderThenSeeThemInFollowsAndMeInTheirFans() throws Exception {
        // otherUser() runs before login(), and the rider's userId is read from the returned JSON
        // rather than from the session.
        JsonObject rider = Community.otherUser();
        long riderId = rider.get("userId").getAsLong();
        Community.login();
        long me = AichebaoApplication.getLoginUser().getUserId();

        Intent profile = new Intent(RuntimeEnvironment.getApplication(), FriendsDetailActivity.class).putExtra("user_id", riderId);
        FriendsDetailActivity detail = Robolectric.buildActivity(FriendsDetailActivity.class, profile).setup().get();
        TextView follow = detail.findViewById(R.id.action_follow);
        // The button first shows the not-yet-following label; waiting for it ensures the profile
        // has loaded before the click.
        assertTrue(AppHost.idleUntil(() -> NowLanguage.getLanguageString("a_cy_follow_add").contentEquals(follow.getText())));
        follow.performClick();
        // After the click the label switches to the following text, which is how the completed
        // follow is detected.
        assertTrue(AppHost.idleUntil(() -> NowLanguage.getLanguageString("a_cy_follow").contentEquals(follow.getText())));

        detail.findViewById(R.id.fans_count).performClick();
        // The fans screen is built from the intent the count click started, so it carries whatever
        // user id the profile passed along.
        Intent fansIntent = Shadows.shadowOf(detail).getNextStartedActivity();
        FriendsFansActivity fans = Robolectric.buildActivity(FriendsFansActivity.class, fansIntent).setup().get();
        assertEquals(Long.valueOf(me), onlyRow(fans).getUserId());

        // My follows list is opened directly, with my own id as user_id.
        Intent follows = new Intent(RuntimeEnvironment.getApplication(), FriendsFollowActivity.class).putExtra("user_id", me);
        UserDetail followed = onlyRow(Robolectric.buildActivity(FriendsFollowActivity.class, follows).setup().get());
        assertEquals(Long.valueOf(riderId), followed.getUserId());
        assertTrue(followed.getFollow());
    }

    @Test
    public void deletingMySecondPostRemovesThatRow() throws Exception {
        Community.login();
        String token = AichebaoApplication.getInstance().getToken();
        // Both posts are added straight through events/add with the session token, without going
        // through the UI.
        Community.post("events/add", token, "{\"type\":1,\"content\":\"First ride\",\"lat\":31.2,\"lng\":121.4}");
        Community.post("events/add", token, "{\"type\":1,\"content\":\"Second ride\",\"lat\":31.2,\"lng\":121.4}");

        long me = AichebaoApplication.getLoginUser().getUserId();
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), FriendsDetailActivity.class).putExtra("user_id", me);
        FriendsDetailActivity detail = Robolectric.buildActivity(FriendsDetailActivity.class, profile).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        EventsListsAdapter adapter = (EventsListsAdapter) rows.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 2));
        // The first row's content is remembered so the test proves the delete removed the other
        // post, whatever order the two come in.
        String kept = adapter.getData().get(0).getContent();

        // tapChild targets position 2 while the data holds two posts; the row left afterwards must
        // be the one that was at data index 0.
        Community.tapChild(rows, 2, R.id.deleteTv);
        // The delete waits on a confirmation before it runs.
        Community.confirm();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 1));
        assertEquals(kept, adapter.getData().get(0).getContent());
    }

    /**
     * Works for any Activity whose recyclerView uses FriendsFansListsAdapter; otherwise the cast
     * throws ClassCastException. It first waits for a non-empty list and then requires exactly one
     * row, so a second entry fails the test.
     */
    private static UserDetail onlyRow(android.app.Activity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter().getItemCount() > 0));
        assertEquals(1, ((FriendsFansListsAdapter) rows.getAdapter()).getData().size());
        return ((FriendsFansListsAdapter) rows.getAdapter()).getData().get(0);
    }
}
