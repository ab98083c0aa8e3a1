/*
 * Checks that a topic post made by another rider opens in the detail screen, shows its text and
 * title, can be liked, and takes a comment from the logged-in user. The post is created through
 * the Community helper with the rider's token before the test user logs in. The screen is then
 * built from an intent carrying the topic id and title, and each step waits for the screen's
 * asynchronous loads. The like count is read from the rows, and the comment from the activity's
 * own list.
 */
package com.norravex.bhs.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.TopicItemCommentsBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.ui.Community;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @Test
    public void likeAndCommentARidersTopicPost() throws Exception {
        JsonObject rider = Community.otherUser();
        // The reply's "data" field holds the new topic's id. Posting with the rider's token means
        // the post belongs to someone other than the user who likes and comments on it.
        int id = Community.post("topic/add", rider.get("token").getAsString(), "{\"topicTypeId\":1,\"content\":\"Coast road at dawn\"}").get("data").getAsInt();
        // Logging in after the post is made means the screen below runs as the test user, not as
        // the rider.
        Community.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("topic_id", id).putExtra("topic_title", "Weekend rides");
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, open).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // Rows are laid out on every poll because a RecyclerView has child views only for bound,
        // laid-out items. The content view stays null until the topic has loaded.
        assertTrue(AppHost.idleUntil(() -> {
            Community.layout(rows);
            TextView content = rows.findViewById(R.id.topic_child_detail_content);
            return content != null && "Coast road at dawn".contentEquals(content.getText());
        }));
        // The header shows the topic_title extra with "# " in front, so "Weekend rides" becomes "#
        // Weekend rides".
        assertEquals("# Weekend rides", ((TextView) rows.findViewById(R.id.topic_child_detail_title)).getText().toString());

        rows.findViewById(R.id.topic_child_detail_likeroot).performClick();
        // The expected text is built from the app's own localized pattern with a count of 1, so
        // the check holds in any language.
        String oneLike = String.format(NowLanguage.getLanguageString("a_topic_hot_like_count"), 1);
        assertTrue(AppHost.idleUntil(() -> {
            Community.layout(rows);
            return oneLike.contentEquals(((TextView) rows.findViewById(R.id.topic_child_detail_liketxt)).getText());
        }));

        ((EditText) detail.findViewById(R.id.event_commnt)).setText("Which beach is that?");
        detail.findViewById(R.id.sendTv).performClick();
        // The list is read once by reflection. The poll then relies on the activity adding the
        // sent comment to this same list object.
        List<TopicItemCommentsBeans> comments = ReflectionHelpers.getField(detail, "mList");
        assertTrue(AppHost.idleUntil(() -> comments.size() == 1));
        assertEquals("Which beach is that?", comments.get(0).getContent());
    }
}
