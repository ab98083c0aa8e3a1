/*
 * Checks the reward entry screen. Submitting with no value is refused, and so are 26 and an
 * eleven-digit number, each with a toast, while the screen stays open. Tapping a preset posts a
 * ScoreEvent and finishes the screen. The test subscribes itself on the default EventBus to
 * capture that event.
 */
package com.norravex.bhs.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.event.ScoreEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputScoreActivityTest {

    /**
     * Set by onScore. It stays null if no ScoreEvent is posted.
     */
    private String posted;

    /**
     * With the default POSTING thread mode, delivery happens on the posting thread, so posted is
     * set before performClick returns.
     */
    @Subscribe
    public void onScore(ScoreEvent event) {
        posted = event.getScore();
    }

    @Test
    public void rewardIsCheckedAgainstThePointsLeft() {
        AppHost.start();
        // Registered before the activity is built, and unregistered in finally so the default bus
        // does not keep this test instance after the test.
        EventBus.getDefault().register(this);
        try {
            InputScoreActivity score = Robolectric.buildActivity(InputScoreActivity.class,
                    new Intent().putExtra("data", "").putExtra("id", 25)).setup().get();
            score.findViewById(R.id.btn_right).performClick();
            assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());
            ((EditText) score.findViewById(R.id.edit)).setText("26");
            AppHost.run(100);
            score.findViewById(R.id.btn_right).performClick();
            assertEquals("你的积分不足哦！", ShadowToast.getTextOfLatestToast());
            assertFalse(score.isFinishing());
            AppHost.run(100);
            ((EditText) score.findViewById(R.id.edit)).setText("99999999999");
            AppHost.run(100);
            // Resetting makes the next assertion read a toast from this click, not the identical
            // one shown before.
            ShadowToast.reset();
            score.findViewById(R.id.btn_right).performClick();
            assertEquals("你的积分不足哦！", ShadowToast.getTextOfLatestToast());
            assertFalse(score.isFinishing());
            AppHost.run(100);

            RecyclerView presets = score.findViewById(R.id.recycler_view);
            presets.measure(0, 0);
            // The list needs a size to create child views. Child 1 is the second preset, expected
            // to post "20" and finish.
            presets.layout(0, 0, 480, 800);
            presets.getChildAt(1).performClick();
            assertEquals("20", posted);
            assertTrue(score.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
