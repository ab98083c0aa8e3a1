/*
 * Checks that security settings shows the logged-in number, and that its phone row opens the
 * code-only change screen while its password row opens the password change screen, both from the
 * same instance.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsActivityTest {

    @Test
    public void showsTheLoggedInNumberAndOpensPhoneAndPasswordScreens() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        Account.register(mobile, "secure12");
        Activity security = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        assertEquals(mobile, ((TextView) security.findViewById(R.id.security_phone_tv)).getText().toString());
        Account.click(security, R.id.security_phone_layout);
        assertEquals(NewChangePhoneActivity.class, Account.next().getClass());
        Account.click(security, R.id.security_password_layout);
        assertEquals(ChangePassWordActivity.class, Account.next().getClass());
    }
}
