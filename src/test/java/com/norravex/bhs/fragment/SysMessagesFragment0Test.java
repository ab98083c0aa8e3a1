/*
 * Robolectric test of the first system-message list. A logged-in user posts an event, and a second
 * user likes it and comments on it through the social API. The test then opens
 * SystemMessageActivity0 and waits for exactly two rows. It checks that the comment text, the post
 * text and the other user's nickname are shown, and that tapping the second row starts
 * EventsDetailActivity with the event's id.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.ui.Community;
import com.norravex.bhs.ui.EventsDetailActivity;
import com.norravex.bhs.ui.ImSession;
import com.norravex.bhs.ui.SystemMessageActivity0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SysMessagesFragment0Test {

    @Test
    public void likesAndCommentsOnMyPostAreListed() {
        Community.login();
        SpCarset.setShowCheyou(RuntimeEnvironment.getApplication(), true); // as the community pass check leaves it
        // The "data" field of the answer holds the new event id as a string. The id is placed
        // unquoted into later JSON bodies and parsed as an int at the end, so it must be numeric.
        String eventId = Community.post("events/add", AichebaoApplication.getInstance().getToken(),
                "{\"content\":\"Sunday ride to the lake\",\"type\":1}").get("data").getAsString();
        JsonObject rider = Community.otherUser();
        // Both calls use the other user's token, so the like and the comment come from someone
        // other than the post's author.
        Community.post("events/like", rider.get("token").getAsString(), "{\"eventId\":" + eventId + "}");
        Community.post("events/comment", rider.get("token").getAsString(), "{\"eventId\":" + eventId + ",\"content\":\"Count me in\"}");

        SystemMessageActivity0 screen = Robolectric.buildActivity(SystemMessageActivity0.class).setup().visible().get();
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Two rows are expected: one for the like and one for the comment.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // The list is laid out at 1080 by 1920 so that its rows exist before texts reads them.
        Community.layout(list);
        String shown = ImSession.texts(page);
        // The collected text is passed as the failure message, so a failed check prints what the
        // screen actually showed.
        assertTrue(shown, shown.contains("Count me in") && shown.contains("Sunday ride to the lake")
                && shown.contains(rider.get("nickName").getAsString()));

        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.view_root).performClick();
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(EventsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The default of -1 makes a missing event_id extra fail the check instead of matching.
        assertEquals(Integer.parseInt(eventId), opened.getIntExtra("event_id", -1));
    }
}
