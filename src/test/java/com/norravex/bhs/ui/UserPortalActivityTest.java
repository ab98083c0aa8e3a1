/*
 * Checks the signed-in user's portal counts and post list. The user makes one post, and another
 * user follows the signed-in user and likes that post. The portal must then show one fan, zero
 * follows and one like, and list that single post. Deleting the post through its row button and
 * the confirm dialog must empty the list and leave no events record in the StandIn store.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.ui.adapter.UserEventsListsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserPortalActivityTest {

    @Test
    public void myPortalCountsFansAndLikesAndDeletesMyPost() throws Exception {
        // The other user's token is read before Community.login, and the follow and like posts
        // below use it to act as that user.
        String rider = Community.otherUser().get("token").getAsString();
        Community.login();
        String me = AichebaoApplication.getInstance().getToken();
        // The new post's id is read from the reply's data field and used for the like and for the
        // final store check.
        String id = Community.post("events/add", me, "{\"type\":0,\"content\":\"First ride of the year\",\"lat\":31.2,\"lng\":121.4}").get("data").getAsString();
        Community.post("user/follow", rider, "{\"userId\":" + AichebaoApplication.getLoginUser().getUserId() + "}");
        Community.post("events/like?eventId=" + id + "&commentId=0", rider, "{}");

        UserPortalActivity portal = Robolectric.buildActivity(UserPortalActivity.class).setup().get();
        TextView fans = portal.findViewById(R.id.fans_count);
        assertTrue(AppHost.idleUntil(() -> "1".contentEquals(fans.getText())));
        // Follows stay at zero because only the other user followed anyone; the signed-in user
        // followed nobody.
        assertEquals("0", ((TextView) portal.findViewById(R.id.follow_count)).getText().toString());
        assertEquals("1", ((TextView) portal.findViewById(R.id.like_count)).getText().toString());

        RecyclerView list = portal.findViewById(R.id.recyclerView);
        UserEventsListsAdapter adapter = (UserEventsListsAdapter) list.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 1));
        assertEquals("First ride of the year", adapter.getData().get(0).getContent());
        Community.layout(list);
        // The holder is looked up at the header count, because the adapter's first data item sits
        // after any header rows.
        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.findViewById(R.id.btn_delete).performClick();
        Community.confirm();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().isEmpty()));
        assertNull(StandIn.start().store.get("events", id));
    }
}
