/*
 * Follows the news entry of the message centre to the news list and waits for a fixture item to
 * load. It then taps the first row and checks that this launches the web view with that item's
 * page address in the url extra.
 */
package com.norravex.bhs.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.webview.WebViewActivity;
import com.norravex.bhs.ui.ImSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NewsInformationActivityTest {

    @Test
    public void newsAreListedAndATappedItemOpensItsLink() {
        ImSession.start();
        ImSession.appLogIn(ImSession.account("13800000181", "Hana"));
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        centre.findViewById(R.id.news_layout).performClick();
        NewsInformationActivity news = (NewsInformationActivity) CarServerActivityTest.nextStarted();
        RecyclerView list = news.findViewById(R.id.recycler_view);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Spring safety check")));

        // The url check below passes only if the first row is the spring safety item, so the order
        // of the fixture data matters.
        list.getChildAt(0).performClick();
        // Robolectric records the launched intent instead of starting it, and
        // getNextStartedActivity reads it back.
        Intent page = Shadows.shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app.example/news/spring-check", page.getStringExtra("url"));
    }
}
