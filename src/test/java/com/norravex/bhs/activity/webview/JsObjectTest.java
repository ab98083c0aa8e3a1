/*
 * Tests the JsObject bridge that WebViewActivity exposes to its page under the name
 * "isAppWebView". A navigation request posts an EventBus event only when all four coordinates are
 * given. The registration data goes only to the page the app opened, not to a later page from
 * another site. Opening the fuel page is blocked with a dialog until the bridge is told the user
 * is a member. Each test starts the app, builds the screen with a partner URL, then calls the
 * bridge methods directly, as page script would.
 */
package com.norravex.bhs.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.event.NavigationEvent;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.widget.dialog.BasicDialog;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsObjectTest {

    /**
     * Collects the NavigationEvents posted on the default EventBus while this test object is
     * registered.
     */
    private final List<NavigationEvent> navigations = new ArrayList<>();

    /**
     * EventBus finds this method by its annotation. With the default posting thread mode it runs
     * on the caller's thread, so the list is filled before startNavigate returns.
     */
    @Subscribe
    public void navigation(NavigationEvent event) {
        navigations.add(event);
    }

    @Test
    public void navigationNeedsAllFourCoordinates() {
        Application app = AppHost.start();
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "https://partner.example/map")).setup().get();
        // WebPage.bridge fetches the object added to the web view under that script name.
        JsObject page = (JsObject) WebPage.bridge(WebPage.in(screen, R.id.web_container), "isAppWebView");
        // Registering only now means events from the screen's start-up are not counted.
        EventBus.getDefault().register(this);
        // The end latitude is empty here, so this call is expected to post nothing.
        page.startNavigate("30.1", "114.2", "", "114.5");
        page.startNavigate("30.1", "114.2", "30.4", "114.5");
        EventBus.getDefault().unregister(this);
        // Exactly one event, from the second call, which has all four values.
        assertEquals(1, navigations.size());
        assertEquals("30.4", navigations.get(0).getEndLat());
        // The tag string is checked exactly as the app spells it.
        assertEquals("nagivationTag", navigations.get(0).getTag());
    }

    @Test
    public void registrationKeyGoesOnlyToThePageTheAppOpened() {
        AppHost.start();
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "https://partner.example/fuel")).setup().get();
        WebView web = WebPage.in(screen, R.id.web_container);
        JsObject page = (JsObject) WebPage.bridge(web, "isAppWebView");
        // the loads in the web view's history, as its browser keeps them
        ShadowWebView browser = Shadows.shadowOf((android.webkit.WebView) web.getView());
        // The shadow keeps its own history. Pushing the current URL makes the app's page the page
        // the bridge sees as loaded.
        browser.pushEntryToHistory(web.getUrl());
        // While the app's own page is current, the bridge returns JSON that contains an "app_id"
        // key.
        assertTrue(page.tybRegisterData().contains("\"app_id\""));
        web.loadUrl("https://elsewhere.example/offer");
        browser.pushEntryToHistory(web.getUrl());
        // Once another site's page is the latest entry, the bridge returns an empty string.
        assertEquals("", page.tybRegisterData());
    }

    @Test
    public void fuelPageIsForMembersOnly() throws Exception {
        Application app = AppHost.start();
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "https://partner.example/vip")).setup().get();
        JsObject page = (JsObject) WebPage.bridge(WebPage.in(screen, R.id.web_container), "isAppWebView");
        // A vip value of -1 stands for a user who is not a member in this test.
        UserBeansUtils.getInstance().setVip(-1);
        page.ToLocalView("OILPAGE");
        AppHost.run(100);
        // For a non-member, no activity is started; a BasicDialog is expected among the screen's
        // fragments instead.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        boolean dialog = false;
        // ORs over every fragment, so the flag is true if any one of them is a BasicDialog.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) dialog |= f instanceof BasicDialog;
        assertTrue(dialog);

        // After receiveVip, the same request opens the refuel screen instead of the dialog.
        page.receiveVip();
        page.ToLocalView("OILPAGE");
        assertEquals("com.norravex.bhs.activity.RefuelZoneActivity",
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
