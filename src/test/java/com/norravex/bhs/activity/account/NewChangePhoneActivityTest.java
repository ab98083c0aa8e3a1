/*
 * Changes the logged-in number through the code-only screen opened from security settings. The
 * user's own current number is refused as already registered. A fresh number gets a code, and
 * submitting it finishes the screen and updates the account record in place. Pausing and resuming
 * the settings screen must then show the new number.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewChangePhoneActivityTest {

    @Test
    public void codeSentToTheNewNumberChangesIt() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        String newMobile = Account.newMobile();
        Account.register(mobile, "moved123");
        JsonObject user = Account.user(mobile);
        // The controller is kept, not just the activity, so the settings screen can be paused and
        // resumed after the change.
        ActivityController<SecuritySettingsActivity> settings = Robolectric.buildActivity(SecuritySettingsActivity.class).setup();
        Activity security = settings.get();
        Account.click(security, R.id.security_phone_layout);
        Activity change = Account.next();
        assertEquals(NewChangePhoneActivity.class, change.getClass());
        // Typing the account's own number must be refused before any code is sent.
        Account.type(change, R.id.edit_phone, mobile);
        Account.click(change, R.id.tv_send_code);
        assertTrue(Account.toast("this mobile number is already registered"));
        Account.type(change, R.id.edit_phone, newMobile);
        Account.click(change, R.id.tv_send_code);
        assertTrue(Account.toast(NowLanguage.getLanguageString("a_my_setting_safe_tip11")));
        // edit_coed is the code field's id as the layout names it.
        Account.type(change, R.id.edit_coed, Account.smsCode(newMobile));
        Account.click(change, R.id.btn_submit);
        assertTrue(AppHost.idleUntil(change::isFinishing));
        assertEquals(newMobile, user.get("mobile").getAsString());
        // Driving pause and resume runs the settings screen's resume path again. The check polls
        // because the new number may be shown only after later work.
        settings.pause().resume();
        TextView shown = security.findViewById(R.id.security_phone_tv);
        assertTrue(AppHost.idleUntil(() -> newMobile.equals(shown.getText().toString())));
    }
}
