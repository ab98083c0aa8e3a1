/*
 * Checks the unread marks in the message centre. Opening system messages lists them, and once that
 * list has loaded the centre refreshes its hints. The news hint still shows its unread text, while
 * the system hint goes back to its default string.
 */
package com.norravex.bhs.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.ui.ImSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Test
    public void openingSystemMessagesListsThemAndClearsTheirMark() throws Exception {
        ImSession.start();
        ImSession.appLogIn(ImSession.account("13800000081", "Erin"));
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TextView systemHint = centre.findViewById(R.id.tv_system_hint);
        TextView newsHint = centre.findViewById(R.id.tv_news_hint);

        centre.findViewById(R.id.system_layout).performClick();
        SystemMessageActivity system = (SystemMessageActivity) AppHost.nextStarted();
        RecyclerView list = system.findViewById(R.id.recycler_view);
        // Waiting for at least two rows first keeps the hint checks from running before the list
        // has loaded and posted its refresh.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() >= 2));
        // the list posts RefreshMsgNumber; the centre refetches: news still unread, system read
        assertTrue(AppHost.idleUntil(() -> "您有新的新闻资讯".contentEquals(newsHint.getText())));
        // No wait is needed here: once the news hint has changed, the refetch has run, so the
        // system hint already holds its read text.
        assertEquals(centre.getString(R.string.system_message_hint), systemHint.getText().toString());
    }
}
