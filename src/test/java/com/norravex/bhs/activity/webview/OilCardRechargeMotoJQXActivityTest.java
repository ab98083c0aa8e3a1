package com.norravex.bhs.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.standin.StandIn;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OilCardRechargeMotoJQXActivityTest {

    @Test
    public void insurancePageGetsThePartnersTokenForTheUser() throws Exception {
        AppHost.start();
        UserBeans.DataBean user = AppHost.login("13800002142");
        WebPage.revealFrom();
        // The start arguments are passed as the app's insurance entry would pass them, and the
        // cast below expects this screen to open.
        Reveal.getReveal().startMotoJQXWebView("https://insure.example/h5/moto?plan=2", "", "Moto cover", 2, 0L, false, "");
        OilCardRechargeMotoJQXActivity screen = (OilCardRechargeMotoJQXActivity) AppHost.nextStarted();
        WebView web = WebPage.in(screen, R.id.web_container);
        String prefix = "https://insure.example/h5/moto?plan=2&token=";
        // The token arrives in a second load, so the poll waits until the URL gains the "&token="
        // prefix.
        assertTrue(AppHost.idleUntil(() -> web.getUrl() != null && web.getUrl().startsWith(prefix)));
        assertEquals(user.getMobile(), StandIn.start().store.userIdOf("moto", web.getUrl().substring(prefix.length())));

        // the user's token goes to the partner's page, not to a page of another site it links to
        String partnerPage = web.getUrl();
        // The underlying platform web view is what the Robolectric shadow records evaluated script
        // on.
        android.webkit.WebView page = (android.webkit.WebView) web.getView();
        web.loadUrl("https://elsewhere.example/offer");
        ((JsObject) WebPage.bridge(web, "czb")).getUserAuth();
        AppHost.run(100);
        // String.valueOf keeps the check safe when no script was run. The app token must not
        // appear in any script sent to the other site.
        assertFalse(String.valueOf(Shadows.shadowOf(page).getLastEvaluatedJavascript()).contains(ConstantUrl.Token));
        web.loadUrl(partnerPage);
        ((JsObject) WebPage.bridge(web, "czb")).getUserAuth();
        AppHost.run(100);
        // Back on the partner's page, the same request puts the app token into the script the page
        // receives.
        assertTrue(Shadows.shadowOf(page).getLastEvaluatedJavascript().contains(ConstantUrl.Token));
    }
}
