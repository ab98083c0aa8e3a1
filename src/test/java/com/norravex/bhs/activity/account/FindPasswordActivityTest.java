/*
 * Covers the forgotten-password flow, which starts either from the login screen or from the
 * logged-in password-change screen. The shared reset helper asks for a code, types it with the new
 * password and its confirmation, and confirms. A mismatched confirmation is refused. Once fixed,
 * the new password lands on the account record and the app returns to the main screen with Token1
 * emptied. The second path checks that logging in with the new password still works afterwards.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    @Test
    public void codeResetsTheForgottenPasswordAndEndsTheLogin() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        Account.register(mobile, "before12");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Account.click(login, R.id.forget_password);
        Activity find = Account.next();
        assertEquals(FindPasswordActivity.class, find.getClass());
        // The confirmation differs from the password by one character, so this first confirm must
        // fail with the tip21 toast.
        reset(find, mobile, "after123", "after124");
        assertTrue(Account.toast(NowLanguage.getLanguageString("a_my_setting_safe_tip21")));
        // Number, code and new password are still in their fields, so retyping the confirmation
        // alone is enough to make the second confirm pass.
        Account.type(find, R.id.edit_confirm_password, "after123");
        Account.click(find, R.id.confirm);
        assertEquals(MainActivity.class, Account.next().getClass());
        assertEquals("", PrefUtils.getSingleton().getString("Token1", "x"));
        assertEquals("after123", Account.user(mobile).get("password").getAsString());
    }

    @Test
    public void aResetFromTheLoggedInPasswordChangeEndsTheSessionInMemoryToo() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        Account.register(mobile, "before12");
        // This path opens the reset screen from the logged-in change screen, not from the login
        // screen, while a session from register is active.
        Activity change = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        Account.click(change, R.id.forget_password);
        Activity find = Account.next();
        reset(find, mobile, "after123", "after123");
        // The next started activity is handed straight to the mine-screen login with the new
        // password; success there shows the earlier session no longer gets in the way.
        Account.logInFromMine(Account.next(), mobile, "after123");
    }

    /** On the reset screen: asks a code for mobile, types it with the new password and its confirmation, and confirms. */
    private static void reset(Activity find, String mobile, String password, String confirm) {
        Account.type(find, R.id.edit_phone_number, mobile);
        Account.click(find, R.id.send_code);
        // The success toast is checked before smsCode is read, so a failed send stops the test
        // here rather than on a missing code.
        assertTrue(Account.toast("验证码发送成功"));
        Account.type(find, R.id.edit_code, Account.smsCode(mobile));
        Account.type(find, R.id.edit_new_password, password);
        Account.type(find, R.id.edit_confirm_password, confirm);
        Account.click(find, R.id.confirm);
    }
}
