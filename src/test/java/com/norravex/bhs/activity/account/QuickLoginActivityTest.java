/*
 * Covers code-based login from the quick login screen. A new number goes to the code screen, where
 * a wrong code is refused. The right code leads to a set-password step that finishes both screens
 * and saves a token and the password. A second round with the now-known number logs in straight
 * from the code screen and saves a different token.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {

    @Test
    public void newNumberRegistersByCodeAndKnownNumberLogsInByCode() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Account.click(login, R.id.tv_fast_login);
        Activity quick = Account.next();
        assertEquals(QuickLoginActivity.class, quick.getClass());
        Account.type(quick, R.id.edit_phone, mobile);
        Account.click(quick, R.id.btn_next);
        Activity code = Account.next();
        assertEquals(SendMsgCodeActivity.class, code.getClass());
        assertEquals(mobile, ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
        // On the code screen the code field's id is edit_phone; "x" is a code that must be
        // refused.
        Account.type(code, R.id.edit_phone, "x");
        Account.click(code, R.id.btn_login);
        assertTrue(Account.toast("wrong verification code"));
        Account.type(code, R.id.edit_phone, Account.smsCode(mobile));
        Account.click(code, R.id.btn_login);
        Activity setPassword = Account.next();
        assertEquals(NewSetPasswordActivity.class, setPassword.getClass());
        Account.type(setPassword, R.id.edit_password, "quick123");
        Account.click(setPassword, R.id.btn_finsh);
        assertTrue(AppHost.idleUntil(setPassword::isFinishing));
        // Finishing the password step also closes the quick login screen that started the flow.
        assertTrue(quick.isFinishing());
        String first = PrefUtils.getSingleton().getString("Token1", "");
        assertFalse(first.isEmpty());
        assertEquals("quick123", Account.user(mobile).get("password").getAsString());

        Activity quick2 = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        Account.type(quick2, R.id.edit_phone, mobile);
        Account.click(quick2, R.id.btn_next);
        Activity code2 = Account.next();
        // This time no set-password screen follows; the code screen itself finishes, so a known
        // number logs in by code alone.
        Account.type(code2, R.id.edit_phone, Account.smsCode(mobile));
        Account.click(code2, R.id.btn_login);
        assertTrue(AppHost.idleUntil(code2::isFinishing));
        // The second login must store a token different from the first one.
        assertNotEquals(first, PrefUtils.getSingleton().getString("Token1", ""));
        assertTrue(PrefUtils.getSingleton().getString("user_beans", "").contains(mobile));
    }
}
