/*
 * Drives two launches. The first goes past the guide with skipBtn and is finished. The second must
 * open AdvertActivity, whose skip label appears with the localized jump text. After 3.2 s the
 * advert must be finishing, and MainActivity must be the next screen.
 */
package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @Test
    public void launchAfterTheGuideShowsTheStartAdvertThenTheMainScreen() throws Exception {
        MainHost.launchAgain().findViewById(R.id.skipBtn).performClick();
        MainHost.next();
        MainHost.finish();

        Activity advert = MainHost.launch();
        assertEquals(AdvertActivity.class, advert.getClass());
        TextView skip = advert.findViewById(R.id.advert_skip);
        assertTrue(AppHost.idleUntil(() -> skip.getVisibility() == View.VISIBLE));
        // Checks only the prefix, so the label may carry more text after the localized word.
        assertTrue(skip.getText().toString().startsWith(com.norravex.bhs.language.NowLanguage.getLanguageString("a_st_jump")));

        // The main looper is run for 3.2 s with requests answered, and the advert must have closed
        // itself by then.
        AppHost.run(3200);
        assertTrue(advert.isFinishing());
        assertEquals(MainActivity.class, MainHost.next().getClass());
    }
}
