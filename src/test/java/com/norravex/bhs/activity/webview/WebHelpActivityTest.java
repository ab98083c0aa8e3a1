/*
 * Checks that the help screen loads the page URL and shows the title it is given in its intent
 * extras. Started with no extras, it falls back to a page bundled in the app's assets. Each screen
 * is built and set up through Robolectric, and its web view is read back from the container with
 * WebPage.in.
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
public class WebHelpActivityTest {

    @Test
    public void helpPageOrTheBundledPage() throws Exception {
        AppHost.start();
        WebHelpActivity given = Robolectric.buildActivity(WebHelpActivity.class,
                new Intent().putExtra("url", "https://help.example/pay").putExtra("title", "Help")).setup().get();
        assertEquals("https://help.example/pay", WebPage.in(given, R.id.web_container).getUrl());
        assertEquals("Help", ((TextView) given.findViewById(R.id.title)).getText().toString());
        // Built with no intent extras, so the screen has neither a url nor a title to use.
        WebHelpActivity none = Robolectric.buildActivity(WebHelpActivity.class).setup().get();
        assertEquals("file:///android_asset/success.html", WebPage.in(none, R.id.web_container).getUrl());
    }
}
