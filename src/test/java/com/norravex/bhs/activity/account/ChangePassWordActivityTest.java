/*
 * Drives the password-change screen end to end under Robolectric. A newly registered account
 * reaches it from the security settings row. A wrong old password is refused with a toast, while
 * the right one stores the new password on the account record and returns to the main screen with
 * the saved token emptied. Logging in again from the mine screen with the new password closes the
 * loop.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePassWordActivityTest {

    @Test
    public void oldPasswordIsCheckedThenTheNewOneSavedAndTheUserLoggedOut() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        Account.register(mobile, "first123");
        Activity security = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        Account.click(security, R.id.security_password_layout);
        Activity change = Account.next();
        assertEquals(ChangePassWordActivity.class, change.getClass());
        Account.type(change, R.id.edit_old_password, "guess123");
        Account.type(change, R.id.edit_new_password, "second12");
        Account.type(change, R.id.edit_confirm_password, "second12");
        Account.click(change, R.id.confirm);
        assertTrue(Account.toast("the old password is wrong"));
        // Only the old password is retyped; the new and confirmation values from the refused
        // attempt stay in their fields and are reused.
        Account.type(change, R.id.edit_old_password, "first123");
        Account.click(change, R.id.confirm);
        Activity main = Account.next();
        assertEquals(MainActivity.class, main.getClass());
        // The default "x" means this passes only when Token1 is actually stored as an empty
        // string, not when the key is simply absent.
        assertEquals("", PrefUtils.getSingleton().getString("Token1", "x"));
        assertEquals("second12", Account.user(mobile).get("password").getAsString());
        Account.logInFromMine(main, mobile, "second12");
    }
}
