/*
 * Robolectric test of an event's detail screen. Another rider posts an event, and then the test
 * user logs in and opens it from the events list. The test likes the event and waits for the like
 * count to go from "0" to "1". It checks that sending an empty comment shows a toast. It then
 * posts a comment and a reply to that comment, and checks each one's content, author and parent
 * id.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.EventsComment;
import com.norravex.bhs.ui.adapter.EventsCommentListsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EventsDetailActivityTest {

    @Test
    public void likeAndCommentAnotherRidersPost() throws Exception {
        // The other rider posts before the test user logs in, so the event already exists when the
        // events list first loads.
        JsonObject rider = Community.otherUser();
        Community.post("events/add", rider.get("token").getAsString(), "{\"type\":0,\"content\":\"New tyres fitted\",\"lat\":31.2,\"lng\":121.4}");
        Community.login();
        EventsActivity circle = Robolectric.buildActivity(EventsActivity.class).setup().get();
        RecyclerView list = circle.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 0));
        // measure(0, 0) passes unspecified specs, then the list is laid out at 1080 by 1920 so the
        // first row has a view to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is started for a result, so it is read from the started-for-result
        // record.
        Intent open = Shadows.shadowOf(circle).getNextStartedActivityForResult().intent;
        assertEquals(EventsDetailActivity.class.getName(), open.getComponent().getClassName());

        EventsDetailActivity detail = Robolectric.buildActivity(EventsDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.content);
        // The content loads asynchronously; the like checks wait until it is shown.
        assertTrue(AppHost.idleUntil(() -> "New tyres fitted".contentEquals(content.getText())));
        TextView like = detail.findViewById(R.id.btn_like);
        assertEquals("0", like.getText().toString());
        like.performClick();
        assertTrue(AppHost.idleUntil(() -> "1".contentEquals(like.getText())));

        detail.findViewById(R.id.sendTv).performClick();
        // A send with an empty input shows this toast; the test expects no comment to be added by
        // it.
        assertEquals(NowLanguage.getLanguageString("a_moto_detail_comment_send_tips"), Community.lastToast());
        AppHost.run(100);
        ((EditText) detail.findViewById(R.id.event_commnt)).setText("Which brand?");
        detail.findViewById(R.id.sendTv).performClick();
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        EventsCommentListsAdapter adapter = (EventsCommentListsAdapter) comments.getAdapter();
        // The new comment is the first and only entry of the comment list.
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 1));
        EventsComment comment = adapter.getData().get(0);
        assertEquals("Which brand?", comment.getContent());
        // The author's id is compared as a Long, because getUserId on the comment's user returns
        // that type.
        assertEquals(Long.valueOf(com.norravex.bhs.AichebaoApplication.getLoginUser().getUserId()), comment.getUser().getUserId());

        // tapChild counts header rows, so the comment at data index 0 is at adapter position 1;
        // tapping its btn_comment makes the next send a reply.
        Community.tapChild(comments, 1, R.id.btn_comment);
        ((EditText) detail.findViewById(R.id.event_commnt)).setText("Dunlop");
        detail.findViewById(R.id.sendTv).performClick();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 2));
        // The reply is at data index 0, above the first comment, and its parentId must equal that
        // comment's id.
        EventsComment reply = adapter.getData().get(0);
        assertEquals("Dunlop", reply.getContent());
        assertEquals(comment.getId().longValue(), reply.getParentId());
    }
}
