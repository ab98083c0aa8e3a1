package com.norravex.bhs.activity.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** Steps of the account screens that several tests share. */
final class Account {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Account() {
    }

    /** Starts the app from the launcher until the splash has the init config, the way every screen here is reached. */
    static void launch() {
        android.app.Application app = AppHost.start();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        org.robolectric.Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertTrue(AppHost.idleUntil(() -> com.norravex.bhs.util.InitUtils.getData() != null));
        AppHost.run(700);
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // drop what the splash opened
        }
    }

    /** A mobile number no test has used yet. */
    static String newMobile() {
        return String.format("139%08d", NEXT.incrementAndGet() % 100000000);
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
        assertTrue(v.performClick());
    }

    /** Waits for the next started activity and shows it. */
    static Activity next() throws Exception {
        assertTrue(AppHost.idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return AppHost.nextStarted();
    }

    static Intent peekNext() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits until the latest toast says text. */
    static boolean toast(String text) {
        return AppHost.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
