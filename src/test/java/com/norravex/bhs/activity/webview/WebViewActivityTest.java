/*
 * Checks that asking Reveal for the driving-service page opens the web screen on the URL and title
 * from the init config. It also checks that when the page's czb bridge asks for user auth with
 * nobody logged in, the app moves on to the login screen.
 */
package com.norravex.bhs.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void driverPageFromInitConfigAsksLoginForAuth() throws Exception {
        AppHost.start();
        // Reveal needs a running screen to start from, so one is brought up before the call below.
        WebPage.revealFrom();
        Reveal.getReveal().startLookForGenerationDrive();
        // Reveal starts the web screen rather than this test, so the screen is taken from the host
        // as the next started activity.
        WebViewActivity screen = (WebViewActivity) AppHost.nextStarted();
        WebView web = WebPage.in(screen, R.id.web_container);
        assertEquals("https://driver.example/h5/index.html", web.getUrl());
        assertEquals("e", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        ((JsObject) WebPage.bridge(web, "czb")).getUserAuth();
        // Lets pending work run before the next started intent is read.
        AppHost.run(100);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norravex.bhs.activity.account.NewLoginActivity", next.getComponent().getClassName());
    }
}
