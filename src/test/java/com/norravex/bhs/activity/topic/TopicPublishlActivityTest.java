/*
 * Walks a whole post through the publish screen started from a topic's post list. The test first
 * tries to publish with text only, then with a picture but no topic picked, and expects a refusal
 * toast each time. It then publishes after picking a topic and confirming. Finally the list screen
 * gets the OK result, and the test checks that the new post is first in its list with the right
 * text, topic, author and one media item. Each screen is built from the intent the previous one
 * asked to start, since Robolectric does not start it.
 */
package com.norravex.bhs.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.TopicItemBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.ui.Community;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicPublishlActivityTest {

    @Test
    public void publishAPostInATopicAndSeeItInTheTopicList() throws Exception {
        Community.login();
        // Sets up the picture that pickFirstPicture later chooses in the picker.
        Community.pictureOnPhone();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TopicTypeListActivity.class)
                .putExtra("topic_id", 2).putExtra("topic_title", "Maintenance tips").putExtra("topic_content", "Keep your bike in shape")
                .putExtra("topic_count", 0).putExtra("topic_img", "");
        TopicTypeListActivity topic = Robolectric.buildActivity(TopicTypeListActivity.class, open).setup().get();
        // Lets the list screen's start-up work run on the looper before its publish button is
        // tapped.
        AppHost.run(300);
        topic.findViewById(R.id.publishIv).performClick();
        // The publish screen is built from this recorded request so that its result can later be
        // routed back to the list screen with the same intent.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(topic).getNextStartedActivityForResult();
        TopicPublishlActivity publish = Robolectric.buildActivity(TopicPublishlActivity.class, request.intent).setup().get();

        ((EditText) publish.findViewById(R.id.content)).setText("Chain cleaned and oiled every 500 km");
        publish.findViewById(R.id.topic_publish_btn).performClick();
        // At this point the post has text but no picture, and this is the first of the two
        // refusals.
        assertEquals(NowLanguage.getLanguageString("a_topic_publish_tips1"), Community.lastToast());

        RecyclerView images = publish.findViewById(R.id.image_lists);
        Community.layout(images);
        // The image list's first cell is where a picture is added. Tapping it opens the picker
        // that pickFirstPicture answers.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Community.pickFirstPicture();
        // Gives the chosen picture time to reach the publish screen before the next tap.
        AppHost.run(500);
        publish.findViewById(R.id.topic_publish_btn).performClick();
        // With text and a picture but no topic picked, the screen gives the second refusal.
        assertEquals(NowLanguage.getLanguageString("a_topic_publish_tips2"), Community.lastToast());

        RecyclerView types = publish.findViewById(R.id.topic_tipsList);
        // Three topic types must be loaded before a row can be tapped. Position 1, the second row,
        // is "Maintenance tips".
        assertTrue(AppHost.idleUntil(() -> types.getAdapter().getItemCount() == 3));
        Community.layout(types);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Maintenance tips", ((TextView) publish.findViewById(R.id.topic_publish_title)).getText().toString());
        publish.findViewById(R.id.topic_publish_btn).performClick();
        // Publishing asks for confirmation first. The screen finishes only after the post has been
        // sent.
        Community.confirm();
        assertTrue(AppHost.idleUntil(publish::isFinishing));

        // No data comes back with the result, so the list screen has to reload the posts itself
        // for the checks below to pass.
        Shadows.shadowOf(topic).receiveResult(request.intent, Activity.RESULT_OK, null);
        List<TopicItemBeans> posts = ReflectionHelpers.getField(topic, "mList");
        assertTrue(AppHost.idleUntil(() -> posts.size() > 0));
        // The newest post is expected at index 0, which is the one just published.
        assertEquals("Chain cleaned and oiled every 500 km", posts.get(0).getContent());
        assertEquals("Maintenance tips", posts.get(0).getTopicTitle());
        assertEquals(AichebaoApplication.getLoginUser().getUserId(), posts.get(0).getUser().getUserId());
        // One media item stands for the single picture added above.
        assertEquals(1, posts.get(0).getTopicsMedia().size());
    }
}
