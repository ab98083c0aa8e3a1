/*
 * Checks that the info screen, given only a link id in its extras, ends up loading the page URL
 * derived from that id rather than a URL it was handed.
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
public class WebInfoActivityTest {

    @Test
    public void linkIdIsResolvedThenLoaded() throws Exception {
        AppHost.start();
        WebInfoActivity screen = Robolectric.buildActivity(WebInfoActivity.class, new Intent().putExtra("id", "7")).setup().get();
        // The expected URL is built from the id, so id 7 gives a page path ending in 7.html. The
        // check runs through AppHost.idleUntil instead of a single read.
        assertTrue(AppHost.idleUntil(() -> "https://link.example/pages/7.html".equals(WebPage.in(screen, R.id.continer).getUrl())));
    }
}
