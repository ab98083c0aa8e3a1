/*
 * Robolectric test of the online-service chat. A logged-in user opens OnlineServiceActivity and
 * taps the tv_help3 topic in the first row. The test checks that the help screen this opens shows
 * the two localized texts "a_service_tips5" and "a_service_tips6".
 */
package com.norravex.bhs.language.onlineservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.personal.OnlineServiceActivity;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceOnlineHelpActivityTest {

    @Test
    public void helpTopicTappedInTheServiceChatShowsItsText() throws Exception {
        AppHost.start();
        AppHost.login("13800000351");
        OnlineServiceActivity chat = Robolectric.buildActivity(OnlineServiceActivity.class).setup().get();
        RecyclerView rows = chat.findViewById(R.id.recyclerview);
        // The adapter is attached asynchronously, so the test waits for it before laying out the
        // rows.
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter() != null));
        // measure(0, 0) passes unspecified size specs; the layout at 480 by 4000 then creates the
        // first row as child 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        rows.getChildAt(0).findViewById(R.id.tv_help3).performClick();

        // AppHost.nextStarted supplies the activity that the tap started, already created, so its
        // views can be read.
        ServiceOnlineHelpActivity help = (ServiceOnlineHelpActivity) AppHost.nextStarted();
        assertEquals(NowLanguage.getLanguageString("a_service_tips5"), ((TextView) help.findViewById(R.id.text_1)).getText().toString());
        assertEquals(NowLanguage.getLanguageString("a_service_tips6"), ((TextView) help.findViewById(R.id.text_2)).getText().toString());
    }
}
