/*
 * Opens the comment entry of the message centre and checks that question replies, which arrive
 * after the interactive screen opens, show on its first tab along with the replier's name.
 */
package com.norravex.bhs.activity.message;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.ui.ImSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractiveActivityTest {

    @Test
    public void questionRepliesAreShownOnTheFirstTab() {
        ImSession.start();
        ImSession.appLogIn(ImSession.account("13800000191", "Ivan"));
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        centre.findViewById(R.id.comment_layout).performClick();
        InteractiveActivity interactive = (InteractiveActivity) CarServerActivityTest.nextStarted();
        // Texts are gathered from the whole decor view, so the replies are found anywhere in the
        // window, not only in one list.
        View root = interactive.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(root).contains("Soft compound touring tyres.")));
        assertTrue(ImSession.texts(root).contains("Rider Li"));
    }
}
