/*
 * Launches the app with the configured site switched to one the server has no config for. The
 * launch must then stop on the init info screen, showing the translated title and message, and its
 * back button finishes it. tearDown restores the site and finishes the host, so other tests see
 * the usual setup.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.standin.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    /**
     * Holds the site value from before the test changed it; tearDown writes it back.
     */
    private String site;

    @After
    public void tearDown() {
        StandIn.site = site;
        MainHost.finish();
    }

    @Test
    public void withoutAnInitConfigTheLaunchEndsOnTheInfoScreen() throws Exception {
        AppHost.start();
        // Captured after AppHost.start and before the site is replaced, so tearDown restores
        // exactly what start left in place.
        site = StandIn.site;
        StandIn.site = "another-site";  // the server holds no config for this app

        Activity a = MainHost.launch();
        assertEquals(InitActivity.class, a.getClass());
        assertEquals(NowLanguage.getLanguageString("a_init_title"), ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(NowLanguage.getLanguageString("a_init_message"), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Back on this screen finishes the activity itself; no other screen is expected.
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
