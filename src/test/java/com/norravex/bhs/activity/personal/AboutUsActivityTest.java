/*
 * Opens About from the settings screen after logging in and checks that it shows the app name
 * resource and a version string starting with V.
 */
package com.norravex.bhs.activity.personal;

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

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void aboutFromSettingsShowsNameAndVersion() throws Exception {
        AppHost.start();
        AppHost.login("13800000391");
        // The status extra is false here, as in BasicSetActivityTest.
        BasicSetActivity set = Robolectric.buildActivity(BasicSetActivity.class,
                new Intent().putExtra("status", false)).setup().get();
        set.findViewById(R.id.about_icb_layout).performClick();
        AboutUsActivity about = (AboutUsActivity) AppHost.nextStarted();
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_app_name)).getText().toString());
        // Only the V prefix is checked, so the test holds for any version number.
        assertTrue(((TextView) about.findViewById(R.id.about_version)).getText().toString().startsWith("V"));
    }
}
