/*
 * Covers user search in FriendsAddActivity with accounts made through ImSession. Searching an
 * existing number with the keyboard's search action finishes the screen and opens a
 * UserDetailActivity card that shows add-friend but not send-message. Blank input toasts the
 * field's own hint, and an unknown number toasts a not-found message without opening anything.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsAddActivityTest {

    @Test
    public void searchByExactNameOpensTheUserCard() throws Exception {
        ImSession.start();
        JsonObject alice = ImSession.account("13800000011", "Alice");
        ImSession.account("13800000012", "Bob");
        ImSession.imLogIn(alice);

        FriendsAddActivity add = ImSession.open(FriendsAddActivity.class);
        EditText keyword = add.findViewById(R.id.keyword);
        keyword.setText("13800000012");
        // The search runs from the IME search action rather than a button, so onEditorAction with
        // IME_ACTION_SEARCH is what triggers it.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.idleUntil(add::isFinishing));

        Activity card = AppHost.nextStarted();
        assertTrue(card instanceof UserDetailActivity);
        TextView nick = card.findViewById(R.id.nickName);
        assertTrue(AppHost.idleUntil(() -> "Bob".contentEquals(nick.getText())));
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_add_friend).getVisibility());
        // Bob is not yet Alice's friend, so the card offers adding and hides messaging.
        assertEquals(View.GONE, card.findViewById(R.id.btn_send_message).getVisibility());
    }

    @Test
    public void emptyOrUnknownNameIsRefused() throws Exception {
        ImSession.start();
        ImSession.imLogIn(ImSession.account("13800000013", "Carol"));
        FriendsAddActivity add = ImSession.open(FriendsAddActivity.class);
        EditText keyword = add.findViewById(R.id.keyword);

        // Whitespace alone counts as empty; the refusal is immediate, since its toast is read
        // without waiting.
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(keyword.getHint().toString(), ImSession.toast());

        keyword.setText("13899999999");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The unknown number goes through the lookup, so this toast is awaited rather than read at
        // once.
        assertTrue(AppHost.idleUntil(() -> "no user has this name".equals(ImSession.toast())));
        // Null here means no activity was started for the unknown name.
        assertNull(AppHost.nextStarted());
    }
}
