/*
 * Checks riding navigation started by StartNaviMainQixing.initAmapNavi. After the engine's init
 * callback, it toasts the start and opens WNaviGuideActivity with the end coordinates. A second
 * call while that page is alive, as shown by its static flag, opens no second page. Cancelling
 * finishes the page, and destroying it clears the flag.
 */
package com.norravex.bhs.activity.mapbaiduqixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.activity.mapbaidubuxing.WNaviGuideActivity;
import com.norravex.bhs.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartNaviMainQixingTest {

    @Test
    public void ridingNavigationOpensOneGuidePageToTheEnd() {
        AppHost.start();
        PrefUtils.getSingleton().set("ProtocalTag", true);
        MyApplication.getMyApplication().lazyInitStart();
        // A plain activity is the caller, so the started guide page is read from its queue.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StartNaviMainQixing.initAmapNavi(from, 31.23, 121.47, 31.25, 121.49);
        // the phone has no Chinese voice: riding navigation still starts
        Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("骑行导航开始", ShadowToast.getTextOfLatestToast());
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(WNaviGuideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(31.25, intent.getDoubleExtra("endLat", 0), 1e-9);
        assertEquals(121.49, intent.getDoubleExtra("endLon", 0), 1e-9);

        ActivityController<WNaviGuideActivity> page = Robolectric.buildActivity(WNaviGuideActivity.class, intent).setup();
        assertTrue(WNaviGuideActivity.nowWNaviGuideActivity);
        // The second call is made while the first page is alive and its flag is set.
        StartNaviMainQixing.initAmapNavi(from, 31.23, 121.47, 31.25, 121.49);
        Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Null shows the second call started no new guide page.
        assertEquals(null, Shadows.shadowOf(from).getNextStartedActivity());

        page.get().onNaviCancel();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        // The flag is false again only after the full pause, stop and destroy.
        assertFalse(WNaviGuideActivity.nowWNaviGuideActivity);
    }
}
