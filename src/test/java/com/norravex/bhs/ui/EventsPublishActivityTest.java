/*
 * Drives the event feed end to end under Robolectric. The circle screen's publish menu starts
 * EventsPublishActivity for a result. An empty post is refused with a tip toast, while a filled
 * one is confirmed and finishes with RESULT_OK. Handing that result back to the circle screen then
 * makes the new post head its list, owned by the logged-in user.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.ui.adapter.EventsListsAdapter;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EventsPublishActivityTest {

    @Test
    public void publishedPostShowsInTheCircleList() throws Exception {
        Community.login();
        EventsActivity circle = Robolectric.buildActivity(EventsActivity.class).setup().get();
        AppHost.run(300);
        Community.menu(circle, R.id.action_publish);
        // The captured request intent is reused both to build the publish screen and to deliver
        // the result back, so the result is matched to the request the circle screen actually
        // started.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(circle).getNextStartedActivityForResult();
        assertEquals(EventsPublishActivity.class.getName(), request.intent.getComponent().getClassName());
        EventsPublishActivity publish = Robolectric.buildActivity(EventsPublishActivity.class, request.intent).setup().get();

        // Publishing before any content is typed must be refused; the expected toast is the
        // localized a_event_publish_tips4 text, so the check follows whatever language NowLanguage
        // is set to.
        Community.menu(publish, R.id.action_do_publish);
        assertEquals(NowLanguage.getLanguageString("a_event_publish_tips4"), Community.lastToast());

        ((EditText) publish.findViewById(R.id.content)).setText("Sunday ride by the lake");
        Community.menu(publish, R.id.action_do_publish);
        // The publish passes through a confirmation step; without confirm() the screen does not
        // finish and idleUntil fails the assertion.
        Community.confirm();
        assertTrue(AppHost.idleUntil(publish::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(publish).getResultCode());

        // The result is delivered by hand because the two activities are built separately, and the
        // list is then polled because it fills asynchronously.
        Shadows.shadowOf(circle).receiveResult(request.intent, Activity.RESULT_OK, null);
        RecyclerView list = circle.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 0));
        // Index 0 is read, so the new post must come first in the adapter's data, not merely be
        // present.
        Events first = ((EventsListsAdapter) list.getAdapter()).getData().get(0);
        assertEquals("Sunday ride by the lake", first.getContent());
        assertEquals(AichebaoApplication.getLoginUser().getUserId(), first.getUser().getUserId());
    }
}
