/*
 * Drives the fuel zone screen and the web view inside its fragment. Every test except the last
 * opens the zone through open, which signs in with a phone number and reaches the zone as the home
 * screen does. shown then finds the WebView of the visible tab. The tests check the partner links
 * and a scanned pile code's charging page, a toast for an unhandled payment link and one for a
 * failed picture download. The last checks a navigation event shows its dialog on the zone now
 * open, not a destroyed one.
 */
package com.norravex.bhs.ui.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyService;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.RefuelZoneActivity;
import com.norravex.bhs.activity.rescue.RescueHost;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.event.NavigationEvent;
import com.norravex.bhs.standin.StandIn;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class RefuelZoneFragmentTest {

    @Test
    public void yijiayouTabOpensThePartnerLinkOfTheUser() throws Exception {
        RefuelZoneActivity zone = open("13800002141");
        RescueHost.tap(zone.findViewById(R.id.yijiayouTv));
        WebView web = shown(zone);
        // String.valueOf turns a null url into the text null, so the check simply stays false,
        // instead of throwing, while the page has not started loading.
        assertTrue(AppHost.idleUntil(() -> String.valueOf(web.getUrl()).startsWith("https://refuel.example/yijiayou/stations?phone=13800002141")));
    }

    @Test
    public void taoyoubaoTabOpensThePartnerLinkOfTheUser() throws Exception {
        RefuelZoneActivity zone = open("13800002142");
        RescueHost.tap(zone.findViewById(R.id.taobaoyouTv));
        WebView web = shown(zone);
        // This partner's link carries the number in mobile rather than in phone.
        assertTrue(AppHost.idleUntil(() -> String.valueOf(web.getUrl()).startsWith("https://refuel.example/taoyoubao/stations?mobile=13800002142")));
    }

    @Test
    public void scannedPileCodeOpensItsChargingPage() throws Exception {
        RefuelZoneActivity zone = open("13800002143");
        Shadows.shadowOf((Application) zone.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebView web = shown(zone);
        // The bridge is whatever object was registered on the web view under the name app; its
        // methods are reached through reflection with setAccessible because the test has no type
        // for it.
        Object bridge = Shadows.shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("app");
        Method scan = bridge.getClass().getDeclaredMethod("scanCode");
        scan.setAccessible(true);
        scan.invoke(bridge);
        // Runs the looper 100 ms so the scan call can start the capture screen for a result before
        // that request is read.
        AppHost.run(100);
        Intent capture = Shadows.shadowOf(zone).getNextStartedActivityForResult().intent;
        // The scanned value comes back in the codedContent extra, and PILE-77 must then appear as
        // the code parameter of the charging link, followed by the user's number.
        Shadows.shadowOf(zone).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("codedContent", "PILE-77"));
        assertTrue(AppHost.idleUntil(() -> String.valueOf(web.getUrl()).startsWith("https://charge.example/pile?code=PILE-77&mobile=13800002143")));
        // The page must also be loaded with a user agent that has gokuaidian/ appended after a
        // space.
        assertTrue(web.getSettings().getUserAgentString().contains(" gokuaidian/"));
    }

    @Test
    public void paymentLinkWithoutItsAppIsToldNotCrashed() throws Exception {
        RefuelZoneActivity zone = open("13800002144");
        WebView web = shown(zone);
        // checkActivities(true) makes the shadow application refuse an intent that no activity can
        // handle, so the payment link has nowhere to open.
        Shadows.shadowOf(zone.getApplication()).checkActivities(true); // as a phone: no app, no activity
        // shouldOverrideUrlLoading must return true, so the web view does not load the link
        // itself; the toast checked next is what the user sees instead.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=20000067"));
        assertEquals("请安装支付宝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureDownloadThatFailsIsTold() throws Exception {
        RefuelZoneActivity zone = open("13800002146");
        Shadows.shadowOf((Application) zone.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebView web = shown(zone);
        Object bridge = Shadows.shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("app");
        Method download = bridge.getClass().getDeclaredMethod("downloadPic", String.class);
        download.setAccessible(true);
        synchronized (StandIn.start().store) { // the picture's server answers after the app's 10 s read timeout
            download.invoke(bridge, "https://files.example/poster.png");
            // 10 500 ms is 500 ms past the 10 s read timeout, so the download has already given up
            // before the store lock is released.
            Thread.sleep(10500);
        }
        // Only the prefix is checked; whatever follows the colon is not.
        assertTrue(AppHost.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存失败:")));
    }

    @Test
    public void navigationChoiceShowsOnTheZoneOpenNow() throws Exception {
        Application app = AppHost.start();
        AppHost.login("13800002145");
        // The package is installed into the shadow package manager before either zone opens, so
        // both activities see it as present.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        Shadows.shadowOf(app.getPackageManager()).installPackage(amap);
        Intent intent = new Intent(app, RefuelZoneActivity.class);
        ActivityController<RefuelZoneActivity> first = Robolectric.buildActivity(RefuelZoneActivity.class, intent).setup();
        AppHost.run(200);
        // The first zone gets the event while alive and is then destroyed; the dialog checked
        // below must belong to the second zone, not to a reference left from the first.
        EventBus.getDefault().post(navigation());
        first.pause().stop().destroy();

        RefuelZoneActivity second = Robolectric.buildActivity(RefuelZoneActivity.class, intent).setup().get();
        AppHost.run(200);
        EventBus.getDefault().post(navigation());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Context shownOn = dialog.getContext();
        while (!(shownOn instanceof Activity)) shownOn = ((ContextWrapper) shownOn).getBaseContext();
        assertSame(second, shownOn);
    }

    /**
     * Builds a navigation event tagged nagivationTag, the tag both posts in the last test send to
     * the open zones.
     */
    private static NavigationEvent navigation() {
        NavigationEvent event = new NavigationEvent();
        event.setTag("nagivationTag");
        return event;
    }

    /** The fuel zone as the home screen opens it, for a user signed in with the fuel partner as the app's service does. */
    private static RefuelZoneActivity open(String mobile) throws Exception {
        AppHost.start();
        AppHost.login(mobile);
        // The service is set up and fchLogin called after the app login, so the partner sign-in
        // uses the mobile just logged in.
        Robolectric.setupService(MyService.class).fchLogin();
        // A ReportSuccessActivity is built and set up before Reveal starts the zone, and the zone
        // is then taken as the next started activity.
        Robolectric.buildActivity(com.norravex.bhs.activity.report.ReportSuccessActivity.class).setup();
        Reveal.getReveal().startOilZoneActivity();
        RefuelZoneActivity zone = (RefuelZoneActivity) AppHost.nextStarted();
        // Runs the looper 200 ms after the zone starts so its start-up work runs before tests look
        // at its fragments.
        AppHost.run(200);
        return zone;
    }

    /** The web view of the fuel tab on show. */
    private static WebView shown(RefuelZoneActivity zone) {
        AppHost.run(100);
        // Takes the first RefuelZoneFragment that is not hidden and casts the first child of its
        // web container to the WebView type used here; returns null when no such fragment is
        // found, and callers then fail on the null.
        for (Fragment f : zone.getSupportFragmentManager().getFragments()) {
            if (f instanceof RefuelZoneFragment && !f.isHidden()) {
                return (WebView) ((ViewGroup) f.getView().findViewById(R.id.web_container)).getChildAt(0);
            }
        }
        return null;
    }
}
