/*
 * Checks that the article web screen, started through Reveal, loads its URL and shows the forward
 * control while hiding the external-link button. It also checks that a title set by the page
 * through its "movingSticker" bridge reaches the header once the looper runs. The user is logged
 * in first, so the screen opens for a signed-in reader.
 */
package com.norravex.bhs.activity.webview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadEssayWebview1Test {

    @Test
    public void articleLoadsAndThePageSetsItsTitle() throws Exception {
        AppHost.start();
        AppHost.login("13800002141");
        WebPage.revealFrom();
        // The arguments are passed as the app's article entry would pass them. The visibility
        // checks below follow from this call as given.
        Reveal.getReveal().startReadEssayWebView("https://news.example/a/31.html", "", "Chain care", 1, 31L, true, "");
        ReadEssayWebview1 screen = (ReadEssayWebview1) AppHost.nextStarted();
        WebView web = WebPage.in(screen, R.id.web_container);
        assertEquals("https://news.example/a/31.html", web.getUrl());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.forword).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.external_link_btn).getVisibility());

        ((JsObject) WebPage.bridge(web, "movingSticker")).setAppTitle("Chain care, step by step", false);
        // The bridge's title update reaches the view only after the looper runs.
        AppHost.run(100);
        assertEquals("Chain care, step by step", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
