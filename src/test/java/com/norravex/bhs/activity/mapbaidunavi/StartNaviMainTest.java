/*
 * Starts driving navigation through StartNaviMain.startNaviUi from a plain activity. It checks
 * that DemoGuideActivity is started, with the car id and destination extras, only after the
 * text-to-speech engine's init callback. The guide page sets its static nowDemoGuideActivity flag
 * while alive and finishes on cancel. The flag is cleared when the page is destroyed.
 */
package com.norravex.bhs.activity.mapbaidunavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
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
public class StartNaviMainTest {

    @Test
    public void drivingNavigationOpensTheGuidePageForTheCar() {
        AppHost.start();
        // The same agreed privacy flag and lazy init as MapHost.start, without granting location.
        PrefUtils.getSingleton().set("ProtocalTag", true);
        MyApplication.getMyApplication().lazyInitStart();
        // The Chinese locale is made available to the shadow engine before startNaviUi creates it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StartNaviMain.startNaviUi(from, 31.23, 121.47, "我的位置", 31.25, 121.49, "Car park B2", "car-9");
        // nothing opens before the voice engine answers
        assertEquals(null, Shadows.shadowOf(from).getNextStartedActivity());
        // Calling the stored listener by hand plays the engine reporting success.
        Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(DemoGuideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("car-9", intent.getStringExtra("card_id"));
        assertEquals(31.25, intent.getDoubleExtra("endLat", 0), 1e-9);

        // The intent read from the queue is reused to build the guide page, so the page gets the
        // same extras.
        ActivityController<DemoGuideActivity> page = Robolectric.buildActivity(DemoGuideActivity.class, intent).setup();
        assertTrue(DemoGuideActivity.nowDemoGuideActivity);
        page.get().onNaviCancel();
        assertTrue(page.get().isFinishing());
        // The flag is cleared only on destroy, so the lifecycle is run through to the end.
        page.pause().stop().destroy();
        assertFalse(DemoGuideActivity.nowDemoGuideActivity);
    }
}
