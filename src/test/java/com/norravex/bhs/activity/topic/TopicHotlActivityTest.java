/*
 * Checks the path from the publish screen to the hot-topic list and back. Robolectric records
 * started activities rather than running them. So the test builds the hot-topic screen from the
 * recorded request, taps an entry, and hands that screen's result back to the publish screen.
 */
package com.norravex.bhs.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.ui.Community;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TopicHotlActivityTest {

    @Test
    public void hotTopicChosenBecomesTheTopicOfTheNewPost() throws Exception {
        Community.login();
        TopicPublishlActivity publish = Robolectric.buildActivity(TopicPublishlActivity.class).setup().get();
        publish.findViewById(R.id.topic_hot_btn).performClick();
        // The tap is expected to start an activity for a result, and the recorded request supplies
        // both the intent for the next screen and the intent to answer.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        TopicHotlActivity hot = Robolectric.buildActivity(TopicHotlActivity.class, request.intent).setup().get();
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        Community.layout(list);
        // Position 2 is the third row. Its id 3 and title "Gear talk" are the ones asserted below.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.topic_hot_root).performClick();
        assertTrue(hot.isFinishing());
        assertEquals(3, Shadows.shadowOf(hot).getResultIntent().getIntExtra("id", 0));

        // Delivers the hot screen's result intent as an OK result to the request the publish
        // screen made, as the system would after the hot screen finishes.
        Shadows.shadowOf(publish).receiveResult(request.intent, Activity.RESULT_OK, Shadows.shadowOf(hot).getResultIntent());
        assertEquals("Gear talk", ((TextView) publish.findViewById(R.id.topic_publish_title)).getText().toString());
    }
}
