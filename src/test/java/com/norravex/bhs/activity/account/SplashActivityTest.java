/*
 * Cold-starts the app from its launcher intent with no init config cached in memory or in
 * preferences. The splash screen must show a non-empty tag, fetch the config, persist it under
 * init_data, and after a further 700 ms start the main screen.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashFetchesConfigAndOpensMain() throws Exception {
        Application app = AppHost.start();
        // The static mInitBean is cleared by reflection and init_data is emptied, so the config
        // cannot come from memory or storage and must be fetched.
        Field cached = InitUtils.class.getDeclaredField("mInitBean"); // a first start: nothing kept
        cached.setAccessible(true);
        cached.set(null, null);
        PrefUtils.getSingleton().set("init_data", "");
        // The launcher intent must resolve to the splash screen, confirming its manifest entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TextView tag = splash.findViewById(R.id.st_tag);
        assertTrue(tag.getText().length() > 0);

        // The fetched config is exposed in memory with its v3 address, and the saved JSON contains
        // the v2 address.
        assertTrue(AppHost.idleUntil(() -> InitUtils.getData() != null));
        assertEquals("https://api.example/v3/", InitUtils.getData().getV3());
        assertTrue(PrefUtils.getSingleton().getString("init_data", "").contains("api.example/v2/"));

        // Once time has run, the next activity started on the application must be the main screen.
        AppHost.run(700);
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
