/*
 * Checks that the agreement web screen, started through Reveal, loads the URL it was given and
 * shows the given title in its header.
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
public class AndroidWebInfoActivityTest {

    @Test
    public void agreementPageLoadsWithItsTitle() throws Exception {
        AppHost.start();
        WebPage.revealFrom();
        Reveal.getReveal().startWebActivityForUserAgreement("https://app.example/privacy.html", "Privacy");
        // nextStarted returns the screen started by the Reveal call as a live activity, so its
        // views can be read.
        AndroidWebInfoActivity screen = (AndroidWebInfoActivity) AppHost.nextStarted();
        // The view under this id is the platform web view, so getUrl reports the address the
        // screen loaded.
        android.webkit.WebView web = screen.findViewById(R.id.continer);
        assertEquals("https://app.example/privacy.html", web.getUrl());
        assertEquals("Privacy", ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }
}
