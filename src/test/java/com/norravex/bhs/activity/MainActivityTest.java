/*
 * Launches the main screen on a first run and taps the car, message and Mine tabs in turn. Each
 * tap must make that tab's fragment findable by tag and hide the one shown before. Logged out, the
 * Mine tab shows its login label, and its garage entry opens NewLoginActivity instead of the
 * garage.
 */
package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.fragment.CarProtectFragment;
import com.norravex.bhs.fragment.MessageFragment;
import com.norravex.bhs.fragment.MyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        // Destroys the screens this test started so none stays registered for the next test's
        // events.
        MainHost.finish();
    }

    @Test
    public void bottomTabsShowTheirFragmentAndMineGatesOnLogin() throws Exception {
        MainActivity main = MainHost.launchMain();
        // The navigation view's first child holds the tab buttons themselves.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_page_naviga)).getChildAt(0);
        // first run: the community config is not known yet, so the car-fans tab is left out
        assertEquals(4, bar.getChildCount());

        // With four tabs, indexes 1, 2 and 3 are car, message and Mine. With the car-fans tab
        // present, these indexes would point elsewhere.
        bar.getChildAt(1).performClick();
        assertTrue(MainHost.tab(main, "carFragment") instanceof CarProtectFragment);
        assertTrue(MainHost.tab(main, "indexFragment").isHidden());
        bar.getChildAt(2).performClick();
        assertTrue(MainHost.tab(main, "MessageFragment") instanceof MessageFragment);
        assertTrue(MainHost.tab(main, "carFragment").isHidden());
        bar.getChildAt(3).performClick();
        MyFragment mine = (MyFragment) MainHost.tab(main, "personalCenterFragment");
        assertFalse(mine.isHidden());
        assertTrue(MainHost.tab(main, "MessageFragment").isHidden());

        assertEquals("立即登录", ((TextView) mine.getView().findViewById(R.id.nameTv)).getText().toString());
        mine.getView().findViewById(R.id.my_garage_tv).performClick();
        // next takes the activity the garage tap started and shows it.
        assertEquals(NewLoginActivity.class, MainHost.next().getClass());
    }
}
