package com.norravex.bhs.activity.carset;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.util.PrefUtils;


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
        // the privacy terms agreed, as IndexFragment's dialog records them
        PrefUtils.getSingleton().set("ProtocalTag", true);
        MyApplication.getMyApplication().lazyInitStart();
        String mobile = car.substring(4);
        AppHost.login(mobile);
        return "car-" + mobile;
    }

    /** AppHost.idleUntil given up to four times its time, for a machine busy with other runs. */
    public static boolean await(BooleanSupplier done) {
        for (int i = 0; i < 4; i++) {
            if (AppHost.idleUntil(done)) return true;
        }
        return false;
    }
}
