/*
 * Checks the first car-fans feed. A post made by another rider through the community service must
 * show first in the feed for a logged-in user. Tapping its row must open the event detail screen
 * with that post's id. CarFans.open reaches page 0 the way a user would.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.ui.Community;
import com.norravex.bhs.ui.EventsDetailActivity;
import com.norravex.bhs.ui.adapter.EventsListsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindFragment0Test {

    @Test
    public void carFansFeedShowsRidersPostsAndOpensOne() throws Exception {
        JsonObject rider = Community.otherUser();
        // The post is made before login and before the tab opens, so it is already stored when the
        // feed asks for posts.
        Community.post("events/add", rider.get("token").getAsString(), "{\"type\":0,\"content\":\"Mountain pass is open\",\"lat\":31.2,\"lng\":121.4}");
        Community.login();
        FindFragment0 feed = CarFans.open(0, FindFragment0.class);
        RecyclerView list = feed.getView().findViewById(R.id.recyclerview);
        EventsListsAdapter adapter = (EventsListsAdapter) list.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() > 0));
        Events post = adapter.getData().get(0);
        assertEquals("Mountain pass is open", post.getContent());

        // Laid out so that row holders exist before one is looked up by position.
        Community.layout(list);
        // Rows start after the adapter's headers, so the first post sits at position
        // getHeaderLayoutCount(); with one header that is position 1.
        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();
        Intent open = Community.started(EventsDetailActivity.class);
        assertEquals(post.getId().longValue(), open.getLongExtra("event_id", 0));
    }
}
