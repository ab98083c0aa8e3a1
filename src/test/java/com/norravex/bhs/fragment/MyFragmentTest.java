/*
 * Robolectric test of the "mine" tab on the main screen. It registers an account, launches the
 * main screen and opens the fourth entry of the bottom bar. It then logs in and waits for the
 * profile name to appear, and checks the shiming_tv and safeguard_layout views and the
 * member-level text.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
public class MyFragmentTest {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @Test
    public void mineTabShowsTheLoggedInUsersProfile() throws Exception {
        MainHost.account("13800000012", "secret12", "Rider Twelve");
        MainActivity main = MainHost.launchMain();
        // The first child of main_page_naviga holds the bar's entries; index 3 is the fourth
        // entry, which shows personalCenterFragment.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_page_naviga)).getChildAt(0);
        bar.getChildAt(3).performClick();
        View mine = MainHost.tab(main, "personalCenterFragment").getView();

        // The login happens after the tab is already shown, so the checks below depend on the open
        // fragment updating, not on its first creation.
        MainHost.login("13800000012", "secret12");
        TextView name = mine.findViewById(R.id.nameTv);
        // The name arrives asynchronously, so the test waits for it before asserting the other
        // views.
        assertTrue(AppHost.idleUntil(() -> "Rider Twelve".equals(name.getText().toString())));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.shiming_tv).getVisibility());
        assertEquals(NowLanguage.getLanguageString("a_my_open_discounts"),
                ((TextView) mine.findViewById(R.id.memberLevelTv)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.safeguard_layout).getVisibility());
    }
}
