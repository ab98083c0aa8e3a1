/*
 * Sends a chat message as a logged-in user, then builds the chat screen again and expects the
 * message in its history. The message's row is added at once on send, the input is cleared
 * afterwards, and the later screen shows both rows.
 */
package com.norravex.bhs.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineServiceActivityTest {

    @Test
    public void messageSentIsInTheHistoryNextTime() throws Exception {
        AppHost.start();
        AppHost.login("13800000341");
        OnlineServiceActivity chat = open();
        RecyclerView rows = chat.findViewById(R.id.recyclerview);
        // Before anything is sent the list already holds one row.
        assertEquals(1, rows.getAdapter().getItemCount());

        EditText text = chat.findViewById(R.id.edit_text);
        text.setText("My app shows no trips since Monday.");
        chat.findViewById(R.id.send).performClick();
        // The row count rises on the click itself, before the cleared input below shows the send
        // has gone on.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(AppHost.idleUntil(() -> text.getText().length() == 0));
        // Gives pending work more time before the chat is built again, since the new screen's
        // history must hold both rows.
        AppHost.run(300);

        OnlineServiceActivity again = open();
        RecyclerView history = again.findViewById(R.id.recyclerview);
        assertEquals(2, history.getAdapter().getItemCount());
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would be null.
        history.measure(0, 0);
        history.layout(0, 0, 480, 4000);
        TextView sent = history.getChildAt(0).findViewById(R.id.tv_send);
        assertEquals("My app shows no trips since Monday.", sent.getText().toString());
    }

    /**
     * Builds a chat screen and waits for its adapter, which is attached only after the history
     * arrives.
     */
    static OnlineServiceActivity open() {
        OnlineServiceActivity chat = Robolectric.buildActivity(OnlineServiceActivity.class).setup().get();
        RecyclerView rows = chat.findViewById(R.id.recyclerview);
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter() != null));
        return chat;
    }
}
