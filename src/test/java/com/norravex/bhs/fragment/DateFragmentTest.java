/*
 * Checks that picking a day on the previous month's page of the date popup closes the popup and
 * sets the tachograph log's month label to that month. A car owner is logged in, and the log and
 * its popup are opened through PopupWindowDateActvityTest helpers. The pager is switched to page
 * 1, and the calendar cell of the 1st of last month is tapped with a down and an up touch.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.carset.CarOwner;
import com.norravex.bhs.activity.carset.PopupWindowDateActvity;
import com.norravex.bhs.activity.carset.PopupWindowDateActvityTest;
import com.norravex.bhs.activity.carset.TachographActivity;
import com.norravex.bhs.util.DisplayUtils;
import com.norravex.bhs.widget.CustomCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateFragmentTest {

    @Test
    public void aDayPickedOnLastMonthsPageShowsThatDayInTheLog() throws Exception {
        AppHost.start();
        TachographActivity log = PopupWindowDateActvityTest.log(CarOwner.logIn());
        PopupWindowDateActvity popup = PopupWindowDateActvityTest.openFromLog(log);
        ViewPager pages = popup.findViewById(R.id.vp_date);
        pages.setCurrentItem(1);
        AppHost.run(100);
        // The fragment at index 1 of the popup's manager is taken as the page the pager was just
        // moved to.
        DateFragment lastMonth = (DateFragment) popup.getSupportFragmentManager().getFragments().get(1);
        CustomCalendar calendar = lastMonth.getView().findViewById(R.id.customCalendar);

        // the 1st of last month: first row, in its weekday's column
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The grid has seven equal columns across the calendar's width, so a 700 px wide calendar
        // gives 100 px cells.
        float cell = calendar.getWidth() / 7f;
        // Columns start at Sunday because DAY_OF_WEEK is 1 for Sunday. A month that starts on a
        // Tuesday (3) is tapped at 2 * 100 + 50 = 250 px, the centre of its cell.
        float x = (c.get(Calendar.DAY_OF_WEEK) - 1) * cell + cell / 2;
        // The test takes 70 dp as the height above the first row of days, and adding half a cell
        // lands in the middle of that row.
        float y = DisplayUtils.dp2px(calendar.getContext(), 70) + cell / 2;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        assertTrue(CarOwner.await(popup::isFinishing));
        // MONTH counts from 0, so adding 1 gives 1 to 12, and the label is not zero-padded: a
        // March gives the year followed by -3.
        String month = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1);
        assertTrue(CarOwner.await(() -> ((TextView) log.findViewById(R.id.msg_icon)).getText().toString().equals(month)));
    }
}
