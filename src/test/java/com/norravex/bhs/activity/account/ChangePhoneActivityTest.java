/*
 * Moves an account to a new number through the password-plus-code screen. Sending a code is
 * refused until a password is typed. After the code arrives, confirming with a wrong password is
 * refused. Confirming with the right one returns to the main screen with the token cleared and the
 * account record carrying the new number, while the old number finds no user.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Test
    public void passwordAndCodeMoveTheAccountToTheNewNumber() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        String newMobile = Account.newMobile();
        Account.register(mobile, "phone123");
        // The record is taken before the move, and the later check reads it again, so the change
        // must land on this same object rather than on a replacement.
        JsonObject user = Account.user(mobile);
        Activity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        Account.type(change, R.id.edit_phone_number, newMobile);
        Account.click(change, R.id.send_code);
        assertTrue(Account.toast("请先输入密码"));
        Account.type(change, R.id.edit_password, "phone123");
        Account.click(change, R.id.send_code);
        assertTrue(Account.toast("验证码已发送到手机请查收"));
        Account.type(change, R.id.edit_code, Account.smsCode(newMobile));
        // The code stays typed; only the password is swapped, showing that confirm checks the
        // password again after the code was sent.
        Account.type(change, R.id.edit_password, "wrong123");
        Account.click(change, R.id.confirm);
        assertTrue(Account.toast("wrong password"));
        Account.type(change, R.id.edit_password, "phone123");
        Account.click(change, R.id.confirm);
        Activity main = Account.next();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("", PrefUtils.getSingleton().getString("Token1", "x"));
        assertEquals(newMobile, user.get("mobile").getAsString());
        // A lookup by the old number must now return null, so the move renames the account instead
        // of copying it.
        assertNull(Account.user(mobile));
        Account.logInFromMine(main, newMobile, "phone123");
    }
}
