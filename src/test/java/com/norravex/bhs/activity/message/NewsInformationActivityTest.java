package com.norravex.bhs.activity.message;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.ui.ImSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsInformationActivityTest {

    @Test
    public void newsAreListed() {
        ImSession.start();
        ImSession.appLogIn(ImSession.account("13800000181", "Hana"));
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        centre.findViewById(R.id.news_layout).performClick();
        NewsInformationActivity news = (NewsInformationActivity) CarServerActivityTest.nextStarted();
        RecyclerView list = news.findViewById(R.id.recycler_view);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Spring safety check")));
    }
}
