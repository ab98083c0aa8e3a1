package com.norravex.bhs;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.norravex.bhs.standin.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What Android and the platform's servers do around the app when it runs in Robolectric: the
 * stand-in back end (stubs/server) is started, and bindService reaches the app's own MyService.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the stand-in and registers the app's service for binding. Call first in a run. */
    public static Application start() {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        MyService service = Robolectric.setupService(MyService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MyService.class), service.onBind(new Intent(app, MyService.class)));
        return app;
    }

    /** Runs the main looper, giving background requests time to answer, until done() or 5 s. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            sleep();
        }
        return false;
    }

    /** Lets the app run for the given time, answering its requests on the way. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            sleep();
        }
    }

    /** The activity the app started last, created and shown, or null. */
    public static Activity nextStarted() throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
