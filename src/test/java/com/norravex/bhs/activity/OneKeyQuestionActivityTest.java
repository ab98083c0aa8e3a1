/*
 * Walks the question-asking screen through its checks in order: first content too short, then no
 * category chosen. It then picks the second tag and sets a reward of 20 through InputScoreActivity
 * before submitting. A successful submit finishes the screen and opens CommitSuccessActivity.
 * Finally the stored question record for this user must hold the content, tag and score.
 */
package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.find.InputScoreActivity;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneKeyQuestionActivityTest {

    @Test
    public void questionWithCategoryAndRewardIsSubmitted() throws Exception {
        AppHost.start();
        // The user's id is kept to find the question record at the end.
        String me = AppHost.login("13800000301").getId();
        OneKeyQuestionActivity ask = Robolectric.buildActivity(OneKeyQuestionActivity.class).setup().get();
        // Lets the screen's posted startup work run before any tap.
        AppHost.run(300);

        // With empty content the first check fails, showing that content is checked before the
        // category.
        ask.findViewById(R.id.right_side_title).performClick();
        assertEquals("提问内容不得少于三个字", ShadowToast.getTextOfLatestToast());
        AppHost.run(100);
        ((EditText) ask.findViewById(R.id.question_content_edit)).setText("Why does the engine light blink?");
        ask.findViewById(R.id.right_side_title).performClick();
        assertEquals("请选择问题分类", ShadowToast.getTextOfLatestToast());

        RecyclerView tags = ask.findViewById(R.id.recycler_view_tag);
        // Lays the tag list out so its rows exist. Row 1 is the second tag, which the record
        // stores as "2".
        tags.measure(0, 0);
        tags.layout(0, 0, 480, 800);
        tags.getChildAt(1).findViewById(R.id.checkbox).performClick();

        AppHost.run(100);
        ask.findViewById(R.id.layout_input_score).performClick();
        InputScoreActivity score = (InputScoreActivity) AppHost.nextStarted();
        TextView left = score.findViewById(R.id.tv_score);
        // The score screen's balance ends in ":" plus the seeded initial points, so the user has
        // spent none yet.
        assertTrue(left.getText().toString().endsWith(":" + StandIn.start().store.seed.getAsJsonObject("mall").get("initialPoints").getAsInt()));
        ((EditText) score.findViewById(R.id.edit)).setText("20");
        score.findViewById(R.id.btn_right).performClick();
        // Confirming closes the score screen and hands 20 back to the ask screen's price field.
        assertTrue(score.isFinishing());
        assertEquals("20", ((TextView) ask.findViewById(R.id.input_price)).getText().toString());

        AppHost.run(100);
        ask.findViewById(R.id.right_side_title).performClick();
        // Submitting is asynchronous, so the test polls until the ask screen finishes.
        assertTrue(AppHost.idleUntil(ask::isFinishing));
        CommitSuccessActivity done = (CommitSuccessActivity) AppHost.nextStarted();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.title)).getText().toString());
        done.findViewById(R.id.tv_return_homepage).performClick();
        assertTrue(done.isFinishing());
        AppHost.run(100);
        JsonObject q = StandIn.start().store.first("questions", "userId", me);
        assertNotNull(q);
        assertEquals("Why does the engine light blink?", Store.str(q, "content"));
        // The tag is stored as the string "2", while score is read as a number.
        assertEquals("2", Store.str(q, "tag"));
        assertEquals(20, q.get("score").getAsInt());
    }
}
