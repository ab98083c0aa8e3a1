package com.norravex.bhs.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.carset.ChooseCarBrandActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.standin.StandIn;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OilCardRechargeActivityTest {

    @Test
    public void partnerPageLoadsAndItsBridgeDrivesTheScreen() throws Exception {
        AppHost.start();
        WebPage.revealFrom();
        // A generic web start with this URL is expected to open OilCardRechargeActivity, which the
        // cast on the next line depends on.
        Reveal.getReveal().startWebActivity("http://partner.example/card?from=app", "Fuel card");
        OilCardRechargeActivity screen = (OilCardRechargeActivity) AppHost.nextStarted();
        WebView web = WebPage.in(screen, R.id.web_container);
        assertEquals("http://partner.example/card?from=app", web.getUrl());

        JsObject page = (JsObject) WebPage.bridge(web, "isAppWebView");
        page.setAppTitle("Top up", false);
        // The title change reaches the header only after the looper runs.
        AppHost.run(100);
        assertEquals("Top up", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        page.ChoiceVehicle();
        // The vehicle chooser is checked from the recorded intent, because Robolectric does not
        // run the started screen.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChooseCarBrandActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        // backToApp closes the screen, possibly through a posted task, so the test waits for
        // isFinishing rather than checking it at once.
        page.backToApp();
        assertTrue(AppHost.idleUntil(screen::isFinishing));
    }

    @Test
    public void pageAsksForTheMutualHelpPageAndAPartnerOrderTokenForWeChat() throws Exception {
        AppHost.start();
        String user = AppHost.login("13800000041").getId();
        WebPage.revealFrom();
        Reveal.getReveal().startWebActivity("http://partner.example/ride", "Ride");
        OilCardRechargeActivity screen = (OilCardRechargeActivity) AppHost.nextStarted();
        WebView web = WebPage.in(screen, R.id.web_container);
        JsObject page = (JsObject) WebPage.bridge(web, "isAppWebView");

        page.goToWechatApplet(1);
        assertTrue(AppHost.idleUntil(() -> web.getUrl().contains("token=")));
        assertEquals(user, StandIn.start().store.userIdOf("huzhu", web.getUrl().replaceAll(".*token=", "")));

        // the order's key, the user's phone and the partner's token in turn, then WeChat, which this phone lacks
        page.goToWechatApplet(2, "ride", "order-7");
        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // failing on a null.
        assertTrue(AppHost.idleUntil(() -> NowLanguage.getLanguageString("a_webview_tips")
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }
}
