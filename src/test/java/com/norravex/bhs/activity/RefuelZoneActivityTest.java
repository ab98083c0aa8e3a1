/*
 * A logged-in user opens the fuel zone. Its landing page URL must carry the user's mobile. Tapping
 * the partner entry switches to a fragment whose web view loads the partner URL with the phone
 * number. That page's JavaScript bridge is then called to open a mini program, and the resulting
 * toast is checked.
 */
package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.rescue.RescueHost;
import com.norravex.bhs.activity.webview.JsObject;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.ui.wz.RefuelZoneFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefuelZoneActivityTest {

    @Test
    public void fuelZoneOpensThePartnerPageForTheUser() throws Exception {
        AppHost.start();
        AppHost.login("13800002131");
        Robolectric.buildActivity(com.norravex.bhs.activity.report.ReportSuccessActivity.class).setup();
        Reveal.getReveal().startOilZoneActivity();
        RefuelZoneActivity zone = (RefuelZoneActivity) AppHost.nextStarted();
        AppHost.run(200);
        // The web view is the first child of web_container, not a view with an id of its own.
        WebView web = (WebView) ((ViewGroup) zone.findViewById(R.id.web_container)).getChildAt(0);
        assertEquals("https://refuel.example/statich5/fchPreferentialRefuel/loginLanding.html?source=acb&mobile=13800002131",
                web.getUrl());

        RescueHost.tap(zone.findViewById(R.id.xiaojuTv));
        AppHost.run(100);
        // Several RefuelZoneFragment instances can exist at once, so the helper returns the web
        // view of the one not hidden.
        WebView partner = shown(zone);
        // Polled, because the partner page loads only after the tab switch.
        assertTrue(AppHost.idleUntil(() -> "https://refuel.example/partner/landing?phone=13800002131".equals(partner.getUrl())));

        // the partner's pay step opens its WeChat mini program, which needs WeChat on the phone
        JsObject page = (JsObject) Shadows.shadowOf((android.webkit.WebView) partner.getView()).getJavascriptInterface("app");
        page.openMiniProgram("{\"app_id\":\"gh_fuel\",\"path\":\"pages/pay/index\"}");
        // The expected toast is read from NowLanguage rather than written out.
        assertEquals(NowLanguage.getLanguageString("a_webview_tips"), ShadowToast.getTextOfLatestToast());
    }

    /** The web view of the fuel tab on show. */
    private static WebView shown(RefuelZoneActivity zone) {
        // Returns null when no fuel fragment is visible, which would make the caller fail on its
        // next use.
        for (Fragment f : zone.getSupportFragmentManager().getFragments()) {
            if (f instanceof RefuelZoneFragment && !f.isHidden()) {
                return (WebView) ((ViewGroup) f.getView().findViewById(R.id.web_container)).getChildAt(0);
            }
        }
        return null;
    }
}
