package com.norravex.bhs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.norravex.bhs.beans.InitBean;
import com.norravex.bhs.beans.LoginSmsPrams;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.AccountApi;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.utils.UserManager;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What Android and the platform's servers do around the app when it runs in Robolectric: the
 * stand-in back end (stubs/server) is started, and bindService reaches the app's own MyService.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the stand-in, lets the app's bindService create its service and, as the splash screen
     * does on every start, fetches the init config that names the API hosts. Call first in a run.
     */
    public static Application start() {
        freshProcess();
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        ConstantUrl.Token = "";
        try {
            InitBean init = RetrofitHelper.InitApi()
                    .getAnswerResolvedInfo(app.getString(R.string.url), "" + System.currentTimeMillis()).blockingFirst();
            InitUtils.setmInitBean(init);
        } catch (RuntimeException noConfig) {
            InitUtils.setmInitBean(null); // the platform holds none: the splash then shows InitActivity
        }
        // as on a phone, the first bindService creates MyService and the last unbind destroys it
        System.setProperty("robolectric.bindRealServices", "true");
        gps(app);
        return app;
    }

    /**
     * The phone's GPS: once a second a fix at the setting bhs.gps ("lat,lon", WGS-84; by default
     * People's Square, Shanghai, where the stand-in's places are) goes to the location manager of
     * the app and of each screen (Robolectric keeps one for each context), as a phone's receiver would,
     * with an altitude and the satellites used (AMap's client drops a fix without them as mocked where
     * the app forbids mock positions).
     */
    private static void gps(Application app) {
        String[] at = System.getProperty("bhs.gps", "31.2304,121.4737").split(",");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                List<Context> contexts = new ArrayList<>();
                contexts.add(app);
                for (Stage stage : Stage.values()) {
                    contexts.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
                }
                for (Context c : contexts) {
                    Location fix = new Location(LocationManager.GPS_PROVIDER);
                    fix.setLatitude(Double.parseDouble(at[0].trim()));
                    fix.setLongitude(Double.parseDouble(at[1].trim()));
                    fix.setAccuracy(5);
                    fix.setAltitude(4);
                    Bundle extras = new Bundle();
                    extras.putInt("satellites", 8);
                    fix.setExtras(extras);
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    ShadowLocationManager receiver = Shadows.shadowOf((LocationManager) c.getSystemService(Context.LOCATION_SERVICE));
                    receiver.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                    receiver.simulateLocation(fix);
                }
                main.postDelayed(this, 1000);
            }
        });
    }

    /**
     * Robolectric keeps one class loader for all tests, so what a new process would start without
     * is cleared: Butter Knife's click debouncing is one static flag, set again by a message on the
     * main looper that a looper reset between tests can drop (leaving every click ignored), and the
     * default event bus would still hold the screens of earlier tests; the session held in static
     * fields is a new process's (the saved state comes back from the preferences).
     */
    private static void freshProcess() {
        ConstantUrl.fchToken = "";
        ConstantUrl.newShopToken = "";
        AichebaoApplication.setLoginUser(null);
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
            f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
            f = UserManager.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
            androidRetrofit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * On a phone Retrofit answers enqueue() callbacks on the main thread (its Android platform,
     * chosen by the VM name); on the JVM it would answer on OkHttp's threads. Sets the phone's.
     */
    private static void androidRetrofit() throws ReflectiveOperationException {
        Field platform = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        platform.setAccessible(true);
        Class<?> android = Class.forName("retrofit2.Platform$Android");
        if (android.isInstance(platform.get(null))) {
            return;
        }
        Class.forName("okhttp3.internal.platform.Platform"); // OkHttp's own platform stays the JVM's
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Constructor<?> make = android.getDeclaredConstructor();
            make.setAccessible(true);
            Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
            unsafe.putObject(unsafe.staticFieldBase(platform), unsafe.staticFieldOffset(platform), make.newInstance());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Logs the phone number's user in (the stand-in makes the account on first use) through the
     * app's own account API, and saves the session where NewLoginActivity saves it.
     */
    public static UserBeans.DataBean login(String mobile) {
        AccountApi api = RetrofitHelper.getAccountApi();
        api.sendCode(mobile, "0").blockingFirst();
        LoginSmsPrams prams = new LoginSmsPrams();
        prams.setMobile(mobile);
        prams.setvCode(Store.str(StandIn.start().store.get("smscodes", mobile), "code"));
        ConstantUrl.Token = api.loginSms(prams).blockingFirst().getData();
        UserBeans.DataBean user = RetrofitHelper.getUserApi().getUserInfoApi().blockingFirst().getData();
        PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
        PrefUtils.getSingleton().set("AutoLogin", true);
        PrefUtils.getSingleton().set("isToken", true);
        PrefUtils.getSingleton().set("loginstatus", true);
        PrefUtils.getSingleton().set("user_beans", new Gson().toJson(user));
        UserBeansUtils.getInstance().updateDataBean(user);
        return user;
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

    /** A finger put down at (x0, y0), moved in steps to (x1, y1), one step a frame, and lifted there. */
    public static void drag(View v, float x0, float y0, float x1, float y1, int steps) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= steps; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + (steps + 1) * 16, MotionEvent.ACTION_UP, x1, y1, 0));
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
