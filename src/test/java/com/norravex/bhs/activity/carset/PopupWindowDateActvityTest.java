/*
 * Checks that the month picker opened from TachographActivity pages through the three months the
 * log loads, and refuses to go past either end. openFromLog keeps clicking msg_icon until a start
 * is queued, because the months arrive asynchronously. It then asserts three months in the data
 * extra and builds the picker from that intent. month formats the current month shifted by add as
 * yyyy-MM, so the expected values follow the test clock.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PopupWindowDateActvityTest {

    /** The driving log of car, its months loaded, then the month picker it opens from the date. */
    public static PopupWindowDateActvity openFromLog(TachographActivity log) throws Exception {
        // CarOwner.await polls this lambda, so each poll clicks again. peekNextStartedActivity
        // does not consume the intent, which leaves it for getNextStartedActivity below.
        assertTrue(CarOwner.await(() -> {
            log.findViewById(R.id.msg_icon).performClick();
            return Shadows.shadowOf(log).peekNextStartedActivity() != null;
        }));
        Intent popup = Shadows.shadowOf(log).getNextStartedActivity();
        assertEquals(3, popup.getParcelableArrayListExtra("data").size());
        return Robolectric.buildActivity(PopupWindowDateActvity.class, popup).setup().get();
    }

    public static TachographActivity log(String car) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TachographActivity.class).putExtra("data", car);
        return Robolectric.buildActivity(TachographActivity.class, intent).setup().get();
    }

    static String month(int add) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, add);
        // Calendar.add rolls the year when needed, so month(-1) taken in January gives the
        // previous year's December.
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(c.getTime());
    }

    @Test
    public void pagesThroughTheThreeMonthsOfTheLog() throws Exception {
        AppHost.start();
        PopupWindowDateActvity p = openFromLog(log(CarOwner.logIn()));
        TextView shown = p.findViewById(R.id.tv_date);
        assertEquals(month(0), shown.getText().toString());

        p.findViewById(R.id.tv_next).performClick();
        // The picker starts at the current month, so asking for the next month is refused with a
        // toast.
        assertEquals("没有下一月", String.valueOf(ShadowToast.getTextOfLatestToast()));
        for (int back = 1; back <= 2; back++) {
            // Time is moved on by AppHost.run(60) before each click, so successive clicks are not
            // taken as one.
            AppHost.run(60);
            p.findViewById(R.id.tv_font).performClick();
            assertEquals(month(-back), shown.getText().toString());
        }
        AppHost.run(60);
        p.findViewById(R.id.tv_font).performClick();
        // A third step back past month(-2) is refused, and the shown month stays at month(-2).
        assertEquals("没有上一月", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(month(-2), shown.getText().toString());
    }
}
