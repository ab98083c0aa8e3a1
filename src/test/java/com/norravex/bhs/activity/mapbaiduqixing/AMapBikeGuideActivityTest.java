/*
 * Checks the speech service used by the riding guide. SpeechService.init creates a TextToSpeech
 * and tells the listener when the engine reports success. While AMapBikeGuideActivity is alive,
 * navigation text it receives is spoken. After the page is destroyed the engine is shut down, and
 * a later speakText call speaks nothing.
 */
package com.norravex.bhs.activity.mapbaiduqixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.activity.mapspeech.BadiuListenListener;
import com.norravex.bhs.activity.mapspeech.SpeechService;
import com.norravex.bhs.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AMapBikeGuideActivityTest {

    @Test
    public void guidanceTextIsSpokenUntilThePageCloses() {
        Application app = AppHost.start();
        PrefUtils.getSingleton().set("ProtocalTag", true);
        MyApplication.getMyApplication().lazyInitStart();
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        // An array lets the anonymous listener set the flag, since a captured local must be
        // effectively final.
        final boolean[] ready = new boolean[1];
        SpeechService.init(app, new BadiuListenListener() {
            @Override
            public void initSucess() {
                ready[0] = true;
            }

            @Override
            public void initFail() {
            }
        });
        // The engine the service created is fetched to drive its callback and read what it spoke.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // the engine reports that it started
        Shadows.shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(ready[0]);

        ActivityController<AMapBikeGuideActivity> page = Robolectric.buildActivity(AMapBikeGuideActivity.class).setup();
        assertTrue(AMapBikeGuideActivity.nowAMapBikeGuideActivity);
        page.get().onGetNavigationText("前方200米右转");
        // The traffic update between the text and the check must not replace what was spoken.
        page.get().onTrafficStatusUpdate();
        assertEquals("前方200米右转", Shadows.shadowOf(tts).getLastSpokenText());

        page.pause().stop().destroy();
        assertFalse(AMapBikeGuideActivity.nowAMapBikeGuideActivity);
        // Destroying the page shuts down the service's engine.
        assertTrue(Shadows.shadowOf(tts).isShutdown());
        SpeechService.speakText("不再播报");
        // The last spoken text is unchanged, so speakText after shutdown spoke nothing.
        assertEquals("前方200米右转", Shadows.shadowOf(tts).getLastSpokenText());
    }
}
