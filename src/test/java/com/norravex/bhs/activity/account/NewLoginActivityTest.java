/*
 * Exercises the main login screen and the flows that enter or leave it: registration by code and
 * password, a gate that demands login, QR login from a station link, clock-skew handling, and the
 * remembered-name list. Each test starts from Account.launch and a fresh number. The saved token
 * under Token1 and the user_beans list are the shared state checked after logins. The agreement
 * view is clicked before every password login in this file, and a finishing login screen counts as
 * success.
 */
package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.util.PrefUtils;

import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Account.click(login, R.id.tv_register);
        Activity rester = Account.next();
        assertEquals(NewResterActivity.class, rester.getClass());
        // Registration runs in three steps here: number and code on this screen, then the password
        // on the next, then the main screen.
        Account.type(rester, R.id.edt_num, mobile);
        Account.click(rester, R.id.set_code);
        assertTrue(Account.toast("验证码发送成功"));
        Account.type(rester, R.id.edt_code, Account.smsCode(mobile));
        Account.click(rester, R.id.tv_next);
        Activity setPassword = Account.next();
        assertEquals(SetPasswordActivity.class, setPassword.getClass());
        Account.type(setPassword, R.id.edt_set_password, "secret123");
        Account.type(setPassword, R.id.edt_confirm_password, "secret123");
        Account.click(setPassword, R.id.tv_finish);
        Activity main = Account.next();
        assertEquals(MainActivity.class, main.getClass());
        // user_beans is the stored list of known users; the new number must be in it right after
        // registering.
        assertTrue(PrefUtils.getSingleton().getString("user_beans", "").contains(mobile));

        Activity again = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Account.type(again, R.id.edit_name, mobile);
        Account.type(again, R.id.edit_password, "wrong");
        again.findViewById(R.id.userAgreement).performClick();
        Account.click(again, R.id.btn_login);
        // A wrong password for an existing number yields the combined account-or-password toast,
        // not a number-specific one.
        assertTrue(Account.toast("wrong account or password"));
        Account.type(again, R.id.edit_password, "secret123");
        Account.click(again, R.id.btn_login);
        assertTrue(AppHost.idleUntil(again::isFinishing));
    }

    @Test
    public void loginGateOpensLoginAndTheLoginPersists() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        Account.register(mobile, "gate1234");
        // The saved token and the in-memory ConstantUrl.Token are both cleared, so the main screen
        // starts as logged out.
        PrefUtils.getSingleton().set("Token1", "");
        ConstantUrl.Token = "";
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Anything the main screen started during its first 500 ms is drained from the application
        // queue. The login screen opened by the gate call must then be the next one.
        AppHost.run(500);
        while (Account.peekNext() != null) {
            org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        }
        Reveal.getReveal().startSecondBikeListActivity();
        Activity login = Account.next();
        assertEquals(NewLoginActivity.class, login.getClass());
        Account.type(login, R.id.edit_name, mobile);
        Account.type(login, R.id.edit_password, "gate1234");
        login.findViewById(R.id.userAgreement).performClick();
        Account.click(login, R.id.btn_login);
        assertTrue(AppHost.idleUntil(login::isFinishing));
        // Only the login screen finishes; the main screen beneath it stays alive.
        assertFalse(main.isFinishing());
        String token = PrefUtils.getSingleton().getString("Token1", "");
        assertFalse(token.isEmpty());

        // With the in-memory token cleared, a fresh launch must refill it from the saved Token1,
        // proving the login persisted.
        ConstantUrl.Token = "";
        Account.launch();
        assertEquals(token, ConstantUrl.Token);
        assertTrue(PrefUtils.getSingleton().getString("user_beans", "").contains(mobile));
    }

    @Test
    public void qrCodeFromTheWebStationLogsIn() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        Account.register(mobile, "scan1234");
        PrefUtils.getSingleton().set("Token1", "");
        ConstantUrl.Token = "";
        // The image file holds a QR code encoding the station link for this number and password.
        File qr = Account.qrImage(Account.stationLink(mobile, "scan1234"));

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The granted permissions let the scanner start without a permission prompt in the way.
        Shadows.shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Five taps on the password label open the scanner, as the next started intent confirms.
        for (int i = 0; i < 5; i++) {
            Account.click(login, R.id.password_txt);
        }
        Intent scan = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanner's first started activity is an image picker. Answering it with the QR file's
        // Uri makes the scanner decode the file and finish with a result.
        Intent pick = Shadows.shadowOf(capture).getNextStartedActivity();
        Shadows.shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        assertTrue(capture.isFinishing());
        // The scanner's result code and intent are fed back to the login screen, as the system
        // would deliver them.
        Shadows.shadowOf(login).receiveResult(scan, Shadows.shadowOf(capture).getResultCode(),
                Shadows.shadowOf(capture).getResultIntent());
        assertTrue(AppHost.idleUntil(login::isFinishing));
        assertFalse(PrefUtils.getSingleton().getString("Token1", "").isEmpty());
        assertTrue(PrefUtils.getSingleton().getString("user_beans", "").contains(mobile));
    }

    @Test
    public void signFromAnOffClockIsRefusedOnceThenCorrectedAndTheNameRemembered() throws Exception {
        Account.launch();
        String mobile = Account.newMobile();
        Account.register(mobile, "clock123");
        // time_out is preset to minus 20 minutes (-1,200,000 ms), so the first sign-in runs with a
        // clock offset far from zero.
        PrefUtils.getSingleton().set("time_out", -20 * 60 * 1000L);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Account.type(login, R.id.edit_name, mobile);
        Account.type(login, R.id.edit_password, "clock123");
        login.findViewById(R.id.userAgreement).performClick();
        Account.click(login, R.id.btn_login);
        assertTrue(Account.toast("the phone's clock is off, please try again"));
        // After the refusal the stored offset must lie within one minute of zero. The retry then
        // succeeds without changing anything else.
        assertTrue(Math.abs(PrefUtils.getSingleton().getLong("time_out", -1)) < 60 * 1000L);
        Account.click(login, R.id.btn_login);
        assertTrue(AppHost.idleUntil(login::isFinishing));

        NewLoginActivity again = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // A fresh login screen comes up with both the name and the password of the last login
        // filled in.
        assertEquals(mobile, ((TextView) again.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("clock123", ((TextView) again.findViewById(R.id.edit_password)).getText().toString());
    }

    @Test
    public void earlierNamesArePickedFromTheList() throws Exception {
        Account.launch();
        String first = Account.newMobile();
        String second = Account.newMobile();
        Account.register(first, "first123");
        Account.register(second, "second12");
        // The two numbers log in one after the other, so second is the most recent login.
        for (String[] user : new String[][]{{first, "first123"}, {second, "second12"}}) {
            NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
            Account.type(login, R.id.edit_name, user[0]);
            Account.type(login, R.id.edit_password, user[1]);
            login.findViewById(R.id.userAgreement).performClick();
            Account.click(login, R.id.btn_login);
            assertTrue(AppHost.idleUntil(login::isFinishing));
        }
        // Unlike the other tests, this screen is also made visible before the popup list is
        // opened.
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().visible().get();
        assertEquals(second, ((TextView) login.findViewById(R.id.edit_name)).getText().toString());
        Account.click(login, R.id.im_arrow);
        PopupWindow pop = Shadows.shadowOf(login.getApplication()).getLatestPopupWindow();
        RecyclerView names = pop.getContentView().findViewById(R.id.recycler_view);
        // The popup's list is measured and laid out by hand, at 500 by 1000 px, so its rows exist
        // as child views to read and click.
        names.measure(0, 0);
        names.layout(0, 0, 500, 1000);
        assertEquals(2, names.getAdapter().getItemCount());
        // With two names listed, row index 1 holds the earlier login, first. Clicking it fills
        // both the name and the saved password.
        View row = names.getChildAt(1);
        assertEquals(first, ((TextView) row.findViewById(R.id.item_username)).getText().toString());
        row.performClick();
        assertEquals(first, ((TextView) login.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("first123", ((TextView) login.findViewById(R.id.edit_password)).getText().toString());
    }
}
