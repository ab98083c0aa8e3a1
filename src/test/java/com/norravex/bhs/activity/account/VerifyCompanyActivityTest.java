/*
 * Registers through the team path: the login screen's company link leads to the number-and-code
 * screen, then to team-code verification instead of straight to the password. An unknown code is
 * refused with a toast. A known code leads to the password step under the team title tip7. The
 * finished account stores that team code.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyCompanyActivityTest {

    @Test
    public void teamCodeIsCheckedAndKeptWithTheNewAccount() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // tv_company opens the same number-and-code screen as plain registration; only its next
        // step differs.
        Account.click(login, R.id.tv_company);
        Activity rester = Account.next();
        Account.type(rester, R.id.edt_num, mobile);
        Account.click(rester, R.id.set_code);
        assertTrue(Account.toast("验证码发送成功"));
        Account.type(rester, R.id.edt_code, Account.smsCode(mobile));
        Account.click(rester, R.id.tv_next);
        Activity company = Account.next();
        assertEquals(VerifyCompanyActivity.class, company.getClass());
        Account.type(company, R.id.edt_code, "NOPE");
        Account.click(company, R.id.tv_next);
        assertTrue(Account.toast("no team has this code"));
        // Only the code field is retyped; the refused attempt leaves the screen open for another
        // try.
        Account.type(company, R.id.edt_code, "RIDERS01");
        Account.click(company, R.id.tv_next);
        Activity setPassword = Account.next();
        assertEquals(SetPasswordActivity.class, setPassword.getClass());
        assertEquals(NowLanguage.getLanguageString("a_my_regist_tips7"),
                ((TextView) setPassword.findViewById(R.id.tv_set_title)).getText().toString());
        Account.type(setPassword, R.id.edt_set_password, "team1234");
        Account.type(setPassword, R.id.edt_confirm_password, "team1234");
        Account.click(setPassword, R.id.tv_finish);
        assertEquals(MainActivity.class, Account.next().getClass());
        // The team code typed during verification must be saved on the new account record.
        assertEquals("RIDERS01", Account.user(mobile).get("teamCode").getAsString());
    }
}
