/*
 * Checks the topics page, page 5 of the car-fans tab. A topic another rider posts under topic type
 * 3 must show with its text and its topic title. Tapping its child view must open
 * TopicDetailActivity with the topic's id.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.topic.TopicDetailActivity;
import com.norravex.bhs.beans.TopicItemBeans;
import com.norravex.bhs.ui.Community;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindFragment5Test {

    @Test
    public void topicsPageShowsPostsAndOpensOne() throws Exception {
        String rider = Community.otherUser().get("token").getAsString();
        Community.post("topic/add", rider, "{\"topicTypeId\":3,\"content\":\"Best winter gloves?\"}");
        Community.login();
        FindFragment5 page = CarFans.open(5, FindFragment5.class);
        // The page's contentList field is read by reflection. The check below sees rows added
        // later only while the page keeps adding to this same list object rather than replacing
        // it.
        List<TopicItemBeans> posts = ReflectionHelpers.getField(page, "contentList");
        assertTrue(AppHost.idleUntil(() -> posts.size() > 0));
        assertEquals("Best winter gloves?", posts.get(0).getContent());
        assertEquals("Gear talk", posts.get(0).getTopicTitle());

        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        Community.layout(list);
        // Position 2 is taken as the first post's row, and the tap goes to its find1_child_topic
        // view rather than to the row itself.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.find1_child_topic).performClick();
        Intent open = Community.started(TopicDetailActivity.class);
        // The topic id travels as an int extra, so a missing extra would read as the default 0.
        assertEquals(posts.get(0).getId(), open.getIntExtra("topic_id", 0));
    }
}
