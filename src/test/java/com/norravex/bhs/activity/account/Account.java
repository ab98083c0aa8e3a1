package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** Steps of the account screens that several tests share. */
public final class Account {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Account() {
    }

    /**
     * Starts the app from the launcher until the splash, having the init config, opens the next
     * screen, the way every screen here is reached.
     */
    static void launch() {
        android.app.Application app = AppHost.start();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        org.robolectric.Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertTrue(AppHost.idleUntil(() -> com.norravex.bhs.util.InitUtils.getData() != null && peekNext() != null));
        AppHost.run(200);
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // drop what the splash opened
        }
    }

    /** A mobile number no test has used yet. */
    static String newMobile() {
        return String.format("139%08d", NEXT.incrementAndGet() % 100000000);
    }

    /**
     * Registers mobile through the app's screens (login, register, code, password), which leaves
     * the new user logged in on MainActivity.
     */
    static void register(String mobile, String password) throws Exception {
        NewLoginActivity login = org.robolectric.Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        click(login, com.norravex.bhs.R.id.tv_register);
        Activity rester = next();
        type(rester, com.norravex.bhs.R.id.edt_num, mobile);
        click(rester, com.norravex.bhs.R.id.set_code);
        assertTrue(toast("验证码发送成功"));
        type(rester, com.norravex.bhs.R.id.edt_code, smsCode(mobile));
        click(rester, com.norravex.bhs.R.id.tv_next);
        Activity setPassword = next();
        type(setPassword, com.norravex.bhs.R.id.edt_set_password, password);
        type(setPassword, com.norravex.bhs.R.id.edt_confirm_password, password);
        click(setPassword, com.norravex.bhs.R.id.tv_finish);
        org.junit.Assert.assertEquals(com.norravex.bhs.activity.MainActivity.class, next().getClass());
    }

    /**
     * On the main screen a logout opened: the Mine tab's garage entry (gated on the session) opens
     * the login screen, where mobile and password log in.
     */
    static void logInFromMine(Activity main, String mobile, String password) throws Exception {
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_page_naviga)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("personalCenterFragment")
                .getView().findViewById(R.id.my_garage_tv).performClick();
        Activity login = next();
        assertEquals(NewLoginActivity.class, login.getClass());
        type(login, R.id.edit_name, mobile);
        type(login, R.id.edit_password, password);
        ((CheckBox) login.findViewById(R.id.userAgreement)).setChecked(true);
        click(login, R.id.btn_login);
        assertTrue(AppHost.idleUntil(() -> !ConstantUrl.Token.isEmpty()));
    }

    /** The stand-in's record of the user with this mobile, or null. */
    static JsonObject user(String mobile) {
        return StandIn.start().store.first("users", "mobile", mobile);
    }

    /** The SMS code the stand-in last sent to mobile. */
    static String smsCode(String mobile) {
        JsonObject c = StandIn.start().store.get("smscodes", mobile);
        assertNotNull("no code sent to " + mobile, c);
        return Store.str(c, "code");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        ShadowToast.reset();
        assertTrue(v.performClick());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the next started activity and shows it. */
    static Activity next() throws Exception {
        assertTrue(AppHost.idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return AppHost.nextStarted();
    }

    static Intent peekNext() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits until the latest toast since the last click says text. */
    static boolean toast(String text) {
        return AppHost.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What the web station does for a user logged in there: a one-time login link for its QR code. */
    static String stationLink(String mobile, String password) throws Exception {
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("account", mobile).add("password", password).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url("http://station.example/qr").post(form).build()).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject().get("data").getAsString();
        }
    }

    /** A PNG file showing text as a QR code. */
    public static java.io.File qrImage(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        java.io.File f = java.io.File.createTempFile("login-qr", ".png");
        f.deleteOnExit();
        javax.imageio.ImageIO.write(img, "png", f);
        return f;
    }
}
