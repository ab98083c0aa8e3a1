/*
 * Walks the complaint form through its checks in order. Submitting with no reason shows the reason
 * prompt as a toast. Picking a reason and submitting without text shows the content prompt. With
 * both filled in, the form finishes and a record lands in the StandIn complaints collection
 * holding the type, target id, reason name and text.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImComplaintActivityTest {

    @Test
    public void aComplaintNeedsAReasonAndTextThenIsSent() {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000111", "Alice");
        JsonObject bob = ImSession.account("13800000112", "Bob");
        ImSession.imLogIn(alice);
        ImComplaintActivity form = ImSession.open(ImComplaintActivity.class, "type", "chat_user", "object_id", Long.parseLong(ImSession.id(bob)));
        // The form shows a loading dialog while it fetches the reasons, so waiting for that dialog
        // to close means the reasons can be picked.
        assertTrue(AppHost.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing())); // the reasons have loaded

        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(NowLanguage.getLanguageString("a_moto_chat_set_tousu_why"), ImSession.toast());

        AppHost.run(100); // the bound clicks are debounced until the main looper runs
        form.findViewById(R.id.btn_reasons).performClick();
        // Index 2 of the bottom menu is expected to be the reason named below. The label assertion
        // checks both the pick and how it is shown.
        ImSession.pick(2);
        assertEquals("Spam or advertising", ((TextView) form.findViewById(R.id.reasons)).getText().toString());
        AppHost.run(100);
        // The reason is now set but the text box is still empty, so the content prompt is the
        // toast expected.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(NowLanguage.getLanguageString("a_moto_chat_set_tousu_content"), ImSession.toast());

        ((EditText) form.findViewById(R.id.content)).setText("sends adverts every day");
        AppHost.run(100);
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.idleUntil(form::isFinishing));
        assertEquals("complaint sent", ImSession.toast());
        // The record is found by the complaining user's id. object_id is compared as a string even
        // though the extra was passed as a long.
        JsonObject sent = StandIn.start().store.first("complaints", "userId", ImSession.id(alice));
        assertEquals("chat_user", Store.str(sent, "type"));
        assertEquals(ImSession.id(bob), Store.str(sent, "object_id"));
        assertEquals("Spam or advertising", Store.str(sent, "class_name"));
        assertEquals("sends adverts every day", Store.str(sent, "content"));
    }
}
