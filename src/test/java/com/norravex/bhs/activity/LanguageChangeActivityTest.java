/*
 * Checks that choosing the second language pack and saving restarts the app through
 * SplashActivity, which switches NowLanguage to English texts. NowLanguage holds its map, ISO code
 * and name in static fields shared by every test. The fields snapshot those values, and
 * restoreTexts writes them back so later tests read the earlier language.
 */
package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.account.SplashActivity;
import com.norravex.bhs.language.FileLanguage;
import com.norravex.bhs.language.NowLanguage;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LanguageChangeActivityTest {

    /**
     * Taken when JUnit builds the test instance, one per test method, so the snapshot comes before
     * anything in the test changes the language.
     */
    private final HashMap<String, String> texts = new HashMap<>(NowLanguage.icbLanguageMap);
    private final String iso = NowLanguage.languageISO;
    private final String name = NowLanguage.languageName;

    @After
    public void restoreTexts() {
        NowLanguage.icbLanguageMap.putAll(texts);
        NowLanguage.languageISO = iso;
        NowLanguage.languageName = name;
    }

    @Test
    public void packChosenChangesTextsAfterRestart() throws Exception {
        AppHost.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the list of language files is loaded, since the change screen builds its
        // rows from it.
        assertTrue(AppHost.idleUntil(() -> !FileLanguage.fileJsonGet(RuntimeEnvironment.getApplication()).isEmpty()));

        LanguageChangeActivity change = Robolectric.buildActivity(LanguageChangeActivity.class).setup().get();
        RecyclerView rows = change.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until measured and laid out. Without these two
        // calls getChildAt would return null; 2000 pixels of height fits both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Child 1 is the second of the two rows.
        assertEquals("English", ((TextView) rows.getChildAt(1).findViewById(R.id.content_tv)).getText().toString());
        rows.getChildAt(1).performClick();
        change.findViewById(R.id.icb_save).performClick();

        Intent restart = Shadows.shadowOf(change).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Building the splash with the restart intent is what applies the saved pack, so the ISO
        // and text checks come after it.
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        assertEquals("en", NowLanguage.languageISO);
        assertEquals("Settings", NowLanguage.getLanguageString("a_my_setting_tips"));
        assertEquals("Save", NowLanguage.getLanguageString("a_my_setting_language_save"));
    }
}
