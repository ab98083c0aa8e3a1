/*
 * Launches the app again through MainHost and expects the guide screen, whose three pages end on
 * an experience button. Reaching the guide stores the show flag as false. That last-page button
 * opens the main screen, whose navigation bar holds five tabs. tearDown finishes the host after
 * each run.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.util.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomGuideActivityTest {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @Test
    public void secondLaunchWithCarFansShowsTheGuideOnceThenTheFiveTabMainScreen() throws Exception {
        Activity guide = MainHost.launchAgain();
        assertEquals(WelcomGuideActivity.class, guide.getClass());
        // The default is true, so this passes only if false was stored once the guide was shown.
        assertFalse(PrefUtils.getSingleton().getBoolean("show", true));
        ViewPager pages = guide.findViewById(R.id.guide_view_group);
        assertEquals(3, pages.getAdapter().getCount());

        // Index 2 is the last of the three pages; the experience button is looked up there.
        pages.setCurrentItem(2);
        pages.findViewById(R.id.experienceIv).performClick();
        Activity main = MainHost.next();
        assertEquals(MainActivity.class, main.getClass());
        // The tabs are the children of the navigation view's first child, not of the navigation
        // view itself.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_page_naviga)).getChildAt(0);
        assertEquals(5, bar.getChildCount());
    }
}
