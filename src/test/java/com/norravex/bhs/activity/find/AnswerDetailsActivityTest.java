/*
 * Checks a user's page from two sides. The asker's page lists the question they asked and opens
 * it. The replier's page shows, in its AnswerFragment, the reply they gave. Each login makes that
 * user the current one, so the question and the reply are created by different users before either
 * page opens.
 */
package com.norravex.bhs.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.HeadBean;
import com.norravex.bhs.beans.ReplyBean;
import com.norravex.bhs.beans.ReplyDetailBean;
import com.norravex.bhs.fragment.AnswerFragment;
import com.norravex.bhs.network.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerDetailsActivityTest {

    @Test
    public void userPageListsQuestionsAskedAndRepliesGiven() throws Exception {
        AppHost.start();
        // login returns the user, and that user stays logged in until the next login call.
        String asker = AppHost.login("13800000321").getId();
        String story = QaHost.ask(asker, "Which tyre pressure for two riders?", 0);
        String replier = AppHost.login("13800000322").getId();
        ReplyBean reply = new ReplyBean();
        reply.setStoryId(story);
        reply.setColumnsStatus(2);
        reply.setContent("About 2.5 bar at the rear.");
        // blockingFirst waits until the reply is stored, so both pages load it on their first
        // fetch.
        RetrofitHelper.getFindApi().getReplyInfo(reply).blockingFirst();

        AnswerDetailsActivity askerPage = open(asker);
        // The page is expected to show the phone number the user logged in with as the name.
        assertTrue(AppHost.idleUntil(() -> "13800000321".equals(((TextView) askerPage.findViewById(R.id.tv_person_name)).getText().toString())));
        BaseQuickAdapter<HeadBean, ?> questions = list(askerPage);
        assertTrue(AppHost.idleUntil(() -> questions.getData().size() == 1));
        assertEquals("Which tyre pressure for two riders?", questions.getData().get(0).getContent());
        RecyclerView rows = askerPage.findViewById(R.id.rv_resolved);
        QaHost.layout(rows);
        // The click goes to ll_item inside the row, not to the row view itself.
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        NewQuestionActivity question = (NewQuestionActivity) AppHost.nextStarted();
        assertEquals(story, question.getIntent().getStringExtra("story_id"));

        AnswerDetailsActivity replierPage = open(replier);
        AnswerFragment answers = null;
        // Keeps the last AnswerFragment found. If there is none, answers stays null and the next
        // statement throws.
        for (Fragment f : replierPage.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnswerFragment) answers = (AnswerFragment) f;
        }
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ReplyDetailBean, ?> given = (BaseQuickAdapter<ReplyDetailBean, ?>)
                ((RecyclerView) answers.getView().findViewById(R.id.rv_resolved)).getAdapter();
        assertTrue(AppHost.idleUntil(() -> given.getData().size() == 1));
        assertEquals("About 2.5 bar at the rear.", given.getData().get(0).getReplyContent());
        assertEquals(story, given.getData().get(0).getStoryId());
    }

    /**
     * The user_id extra picks whose page opens, and setup() takes the activity through resume.
     */
    private static AnswerDetailsActivity open(String userId) {
        return Robolectric.buildActivity(AnswerDetailsActivity.class, new Intent().putExtra("user_id", userId)).setup().get();
    }

    /**
     * findViewById returns the first rv_resolved in the page's hierarchy, which is the
     * asked-questions list.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<HeadBean, ?> list(AnswerDetailsActivity page) {
        return (BaseQuickAdapter<HeadBean, ?>) ((RecyclerView) page.findViewById(R.id.rv_resolved)).getAdapter();
    }
}
