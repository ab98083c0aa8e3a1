/*
 * Drives one flow across three screens. An article is published to the circle from
 * SharePublishActivity, then found as the first row of EventsActivity, then opened in
 * ShareDetailActivity, where a comment is sent. Each screen is built from the intent the previous
 * step produced or started, so the steps must run in this order. Loading and posting run
 * asynchronously, so every check waits with AppHost.idleUntil instead of reading right after a
 * click.
 */
package com.norravex.bhs.activity.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.adapter.ShareDetailAdapter;
import com.norravex.bhs.model.EventsComment;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.ui.Community;
import com.norravex.bhs.ui.EventsActivity;
import com.norravex.bhs.ui.adapter.EventsListsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDetailActivityTest {

    @Test
    public void shareAnArticleToTheCircleThenOpenAndCommentIt() throws Exception {
        Community.login();
        // share_type 1 is the value checked again on the circle row and on the intent that opens
        // the detail.
        Intent share = new Intent(RuntimeEnvironment.getApplication(), SharePublishActivity.class)
                .putExtra("share_link", "https://web.example/article/2901").putExtra("share_pic", "")
                .putExtra("share_title", "Ten rides for spring").putExtra("share_type", 1)
                .putExtra("share_id", 2901L).putExtra("external_link", "");
        SharePublishActivity publish = Robolectric.buildActivity(SharePublishActivity.class, share).setup().get();
        assertEquals("Ten rides for spring", ((TextView) publish.findViewById(R.id.share_title)).getText().toString());
        ((EditText) publish.findViewById(R.id.content)).setText("Worth a read");
        publish.findViewById(R.id.btn_right).performClick();
        // Publishing completes asynchronously, so the result code is read only after the activity
        // is finishing.
        assertTrue(AppHost.idleUntil(publish::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(publish).getResultCode());

        EventsActivity circle = Robolectric.buildActivity(EventsActivity.class).setup().get();
        RecyclerView list = circle.findViewById(R.id.recyclerView);
        EventsListsAdapter rows = (EventsListsAdapter) list.getAdapter();
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() > 0));
        // The share just published is expected at position 0 of the circle's data.
        Events shared = rows.getData().get(0);
        assertEquals(1, shared.getType());
        // Rows exist as views only after layout, and findViewHolderForAdapterPosition returns null
        // before it.
        Community.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click only starts ShareDetailActivity, so the test takes the started intent and
        // builds the activity from it.
        Intent open = Community.started(ShareDetailActivity.class);
        assertEquals(1, open.getIntExtra("share_type", 0));

        ShareDetailActivity detail = Robolectric.buildActivity(ShareDetailActivity.class, open).setup().get();
        RecyclerView page = detail.findViewById(R.id.recyclerView);
        ShareDetailAdapter adapter = (ShareDetailAdapter) page.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getHeadData() != null));
        // Layout is repeated inside the wait because the title view can bind only after the head
        // data has arrived.
        assertTrue(AppHost.idleUntil(() -> {
            Community.layout(page);
            return "Ten rides for spring".contentEquals(((TextView) page.findViewById(R.id.title_content)).getText());
        }));

        ((EditText) detail.findViewById(R.id.event_commnt)).setText("Thanks for sharing");
        detail.findViewById(R.id.sendTv).performClick();
        // The list reference is read once, so the size check that follows sees the comment only if
        // the activity adds to this same list rather than replacing it.
        List<EventsComment> comments = ReflectionHelpers.getField(detail, "mCommentsList");
        assertTrue(AppHost.idleUntil(() -> comments.size() == 1));
        assertEquals("Thanks for sharing", comments.get(0).getContent());
    }
}
