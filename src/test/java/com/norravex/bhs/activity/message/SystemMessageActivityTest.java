/*
 * Builds the system message list directly, without the message centre, and waits for its fixture
 * messages. It then opens the first row and checks that the detail screen shows that message's
 * title and body.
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
public class SystemMessageActivityTest {

    @Test
    public void aSystemMessageOpensWithItsText() throws Exception {
        ImSession.start();
        ImSession.appLogIn(ImSession.account("13800000091", "Finn"));
        // visible() is added to setup() so that the window is shown and its rows can be laid out
        // and clicked.
        SystemMessageActivity system = Robolectric.buildActivity(SystemMessageActivity.class).setup().visible().get();
        RecyclerView list = system.findViewById(R.id.recycler_view);
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(list).contains("Service notice")));
        assertTrue(ImSession.texts(list).contains("Welcome"));

        // Row 0 must be the service notice, since the detail title is compared with that text.
        list.getChildAt(0).performClick();
        SystemMsgInfoActivity info = (SystemMsgInfoActivity) AppHost.nextStarted();
        assertEquals("Service notice", ((TextView) info.findViewById(R.id.content_title)).getText().toString());
        // Only the opening words of the body are compared, so longer content still passes.
        assertTrue(((TextView) info.findViewById(R.id.content)).getText().toString().startsWith("The riders' community"));
    }
}
