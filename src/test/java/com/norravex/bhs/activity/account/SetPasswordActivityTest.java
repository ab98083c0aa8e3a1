/*
 * Checks that the password step refuses a too-short password and a mismatched pair with their own
 * toasts, before any account is created. The intent supplies the mobile and data extras this
 * screen reads.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    @Test
    public void shortOrUnequalPasswordsAreRefusedBeforeAnyRequest() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        Intent intent = new Intent().putExtra("mobile", mobile).putExtra("data", "123456");
        Activity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        Account.type(setPassword, R.id.edt_set_password, "abc12");
        Account.type(setPassword, R.id.edt_confirm_password, "abc12");
        Account.click(setPassword, R.id.tv_finish);
        assertTrue(Account.toast(NowLanguage.getLanguageString("a_my_regist_tips8")));
        // At six characters the length check passes, since the toast shown next is the mismatch
        // one, tip9.
        Account.type(setPassword, R.id.edt_set_password, "abc123");
        Account.type(setPassword, R.id.edt_confirm_password, "abc124");
        Account.click(setPassword, R.id.tv_finish);
        assertTrue(Account.toast(NowLanguage.getLanguageString("a_my_regist_tips9")));
        // Neither attempt may create a user for this number.
        assertNull(Account.user(mobile));
    }
}
