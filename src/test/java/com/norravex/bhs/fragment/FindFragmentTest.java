/*
 * Checks that the car-fans tab hosts six feeds. After skipBtn is tapped, the main screen opens and
 * its second navigation button is tapped. The FindFragment tab must then show six tabs over a
 * six-page pager whose last title is the topics string. Tapping the last tab must move the pager
 * to page 5, whose child fragment is a FindFragment5.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.language.NowLanguage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @Test
    public void carFansTabHostsItsSixFeedsAsSubTabs() throws Exception {
        // launchAgain is followed by a tap on skipBtn, and the main screen is then taken as the
        // next started activity.
        MainHost.launchAgain().findViewById(R.id.skipBtn).performClick();
        MainActivity main = (MainActivity) MainHost.next();
        // The navigation bar is the first child of main_page_naviga, and index 1 of that bar is
        // the car-fans button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_page_naviga)).getChildAt(0);
        bar.getChildAt(1).performClick();
        AppHost.run(500);

        FindFragment fans = (FindFragment) MainHost.tab(main, "FindFragment");
        XTabLayout tabs = fans.getView().findViewById(R.id.tabLayout);
        ViewPager pager = fans.getView().findViewById(R.id.viewPager);
        // The tab count and the page count are both checked, so the tabs and the pager must stay
        // in step.
        assertEquals(6, tabs.getTabCount());
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(NowLanguage.getLanguageString("a_cy_index_topic"), pager.getAdapter().getPageTitle(5).toString());
        ((android.view.View) tabs.getTabAt(5).getCustomView().getParent()).performClick();
        assertEquals(5, pager.getCurrentItem());
        assertTrue(fans.getChildFragmentManager().getFragments().get(5) instanceof FindFragment5);
    }
}
