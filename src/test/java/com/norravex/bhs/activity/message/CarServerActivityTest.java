/*
 * Drives the message centre into the car-service reminders screen and checks that a fixture
 * reminder reaches its list. Its nextStarted helper is also used by other tests in this package to
 * get the activity that was launched last.
 */
package com.norravex.bhs.activity.message;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.ui.ImSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarServerActivityTest {

    @Test
    public void carServiceRemindersAreListed() {
        // The session is started and an account logged in before the centre is built, the same
        // order each test in this package follows.
        ImSession.start();
        ImSession.appLogIn(ImSession.account("13800000171", "Gina"));
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        centre.findViewById(R.id.remind_layout).performClick();
        CarServerActivity reminders = (CarServerActivity) nextStarted();
        RecyclerView list = reminders.findViewById(R.id.recycler_view);
        // The reminders load after the screen opens, so the test waits through AppHost.idleUntil
        // until the title appears and asserts that the wait succeeded; only then is the second
        // text checked without waiting.
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Maintenance booked")));
        assertTrue(ImSession.texts(list).contains("booked for Saturday 10:00"));
    }

    /**
     * Wraps AppHost.nextStarted so that callers need not declare ClassNotFoundException; that
     * checked exception becomes an AssertionError, which fails the test.
     */
    static android.app.Activity nextStarted() {
        try {
            return AppHost.nextStarted();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
