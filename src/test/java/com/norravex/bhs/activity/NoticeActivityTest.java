/*
 * With a logged-in community user, tapping the notice entry on the publish screen must start
 * NoticeActivity. Its two text views must show the posting-content language strings.
 */
package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.ui.Community;
import com.norravex.bhs.ui.EventsPublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Test
    public void publishScreenOpensThePostingNotice() throws Exception {
        Community.login();
        EventsPublishActivity publish = Robolectric.buildActivity(EventsPublishActivity.class).setup().get();
        publish.findViewById(R.id.noticeTv).performClick();
        Intent open = Community.started(NoticeActivity.class);
        // Builds NoticeActivity from the very intent the click started, so it gets the same extras
        // the app passed.
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, open).setup().get();
        // Expected texts come from NowLanguage, so the check holds in whichever language is
        // loaded.
        assertEquals(NowLanguage.getLanguageString("a_event_publish_content"), ((TextView) notice.findViewById(R.id.notice_content)).getText().toString());
        assertEquals(NowLanguage.getLanguageString("a_event_publish_content1"), ((TextView) notice.findViewById(R.id.notice_content1)).getText().toString());
    }
}
