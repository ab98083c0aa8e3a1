/*
 * Opens the service agreement from the password step. The web screen must load the bundled
 * service.html asset, which holds at least one h1 heading, and its back button finishes it. The
 * intent supplies only the mobile extra.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WebServiceActivityTest {

    @Test
    public void serviceAgreementOpensFromThePasswordStep() throws Exception {
        Account.launch();
        Activity setPassword = Robolectric.buildActivity(SetPasswordActivity.class,
                new Intent().putExtra("mobile", Account.newMobile())).setup().get();
        Account.click(setPassword, R.id.tv_register_info);
        Activity web = Account.next();
        assertEquals(WebServiceActivity.class, web.getClass());
        // The shadow WebView reports the last URL loaded, which must be the file asset URL, not a
        // remote page.
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.webservice_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/service.html", url);
        try (InputStream in = web.getAssets().open("service.html")) {
            // The \A delimiter makes next() return the whole stream as one string, so the check
            // covers the full file.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h1>"));
        }
        Account.click(web, R.id.back);
        assertTrue(web.isFinishing());
    }
}
