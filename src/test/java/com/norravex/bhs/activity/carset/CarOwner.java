package com.norravex.bhs.activity.carset;

import com.google.gson.Gson;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.InitBean;
import com.norravex.bhs.beans.LoginBeans;
import com.norravex.bhs.beans.LoginSmsPrams;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * A user of the vehicle screens who agreed to the privacy terms: logged in by SMS code through
 * the app's account API, state saved as the login screens save it.
 */
public final class CarOwner {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private CarOwner() {
    }

    /** Logs a new user in and returns the id of a car of theirs (the screens get it from their callers). */
    public static String logIn() {
        return logInAgain("car-" + String.format("139%08d", (System.nanoTime() / 1000 + NEXT.incrementAndGet()) % 100000000L));
    }

    /** Logs the owner of car (from logIn) in again. */
    public static String logInAgain(String car) {
        androidRetrofit();
        // the privacy terms agreed, as IndexFragment's dialog records them
        PrefUtils.getSingleton().set("ProtocalTag", true);
        MyApplication.getMyApplication().lazyInitStart();
        String mobile = car.substring(4);
        if (InitUtils.getData() == null) {
            // the site config, as SplashActivity fetches and keeps it before any API call
            InitBean init = RetrofitHelper.InitApi().getAnswerResolvedInfo(
                    RuntimeEnvironment.getApplication().getString(R.string.url), System.currentTimeMillis() + "").blockingFirst();
            InitUtils.setmInitBean(init);
            PrefUtils.getSingleton().set("init_data", new Gson().toJson(init));
        }
        RetrofitHelper.getAccountApi().sendCode(mobile, "0").blockingFirst();
        LoginSmsPrams p = new LoginSmsPrams();
        p.setMobile(mobile);
        // the code the user's phone received
        p.setvCode(Store.str(StandIn.start().store.get("smscodes", mobile), "code"));
        LoginBeans login = RetrofitHelper.getAccountApi().loginSms(p).blockingFirst();
        ConstantUrl.Token = login.getData();
        UserBeans user = RetrofitHelper.getUserApi().getUserInfoApi().blockingFirst();
        PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
        PrefUtils.getSingleton().set("AutoLogin", true);
        PrefUtils.getSingleton().set("isToken", true);
        PrefUtils.getSingleton().set("loginstatus", true);
        PrefUtils.getSingleton().set("user_beans", new Gson().toJson(user.getData()));
        UserBeansUtils.getInstance().updateDataBean(user.getData());
        return "car-" + mobile;
    }

    /** AppHost.idleUntil given up to four times its time, for a machine busy with other runs. */
    public static boolean await(BooleanSupplier done) {
        for (int i = 0; i < 4; i++) {
            if (AppHost.idleUntil(done)) return true;
        }
        return false;
    }

    /**
     * On a phone Retrofit answers enqueue() callbacks on the main thread (its Android platform,
     * chosen by the VM name); on the JVM it would answer on OkHttp's thread. Sets the phone's.
     */
    static void androidRetrofit() {
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // ButterKnife takes one click per frame: a re-enable still queued when the last test's
            // main looper was dropped would swallow every click of this one.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field platform = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
            platform.setAccessible(true);
            if (platform.get(null).getClass().getSimpleName().equals("Android")) return;
            Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
            android.setAccessible(true);
            Field u = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            u.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) u.get(null);
            unsafe.putObject(unsafe.staticFieldBase(platform), unsafe.staticFieldOffset(platform), android.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
