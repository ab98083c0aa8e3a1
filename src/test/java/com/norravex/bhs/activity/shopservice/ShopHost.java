package com.norravex.bhs.activity.shopservice;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.activity.account.SplashActivity;
import com.norravex.bhs.beans.BuyServicePrams;
import com.norravex.bhs.beans.FastBespokePrams;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Shop-area test set-up: the app started from its launcher (config loaded), and a user with one car
 * on the stand-in, logged in the way the login screen saves it.
 */
public final class ShopHost {

    public static Store store;
    public static JsonObject user, car;

    private ShopHost() {
    }

    public static Application start() {
        Application app = AppHost.start();
        try {
            // a click left un-idled by an earlier test keeps ButterKnife's click guard shut
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        store = StandIn.start().store;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        AppHost.idleUntil(() -> InitUtils.getData() != null);
        AppHost.run(800);
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // the launcher's own next screens are not part of these tests
        }
        user = new JsonObject();
        user.addProperty("mobile", "1390000" + (1000 + (int) (Math.random() * 8999)));
        user.addProperty("password", "secret1");
        user.addProperty("nick", "Ann");
        store.add("users", user);
        car = new JsonObject();
        car.addProperty("userId", user.get("id").getAsString());
        car.addProperty("plate", "GA-12345");
        car.addProperty("vin", "LSVTEST0000000001");
        car.addProperty("shopId", "shop1");
        store.add("cars", car);
        user.addProperty("defaultVehicleId", car.get("id").getAsString());
        user.addProperty("shopId", "shop1");
        ConstantUrl.Token = store.issueToken("app", user.get("id").getAsString());
        UserBeans.DataBean bean = RetrofitHelper.getUserApi().getUserInfoApi().blockingFirst().getData();
        PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
        PrefUtils.getSingleton().set("AutoLogin", true);
        PrefUtils.getSingleton().set("isToken", true);
        PrefUtils.getSingleton().set("loginstatus", true);
        PrefUtils.getSingleton().set("user_beans", new Gson().toJson(bean));
        UserBeansUtils.getInstance().updateDataBean(bean);
        return app;
    }

    /** Taps v the way a user does: the click, then the frame after it. */
    public static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Buys a product through the app's order API, as the purchase screen sends it, with the claimed coupons given; returns the order id. */
    public static String buy(String productId, double amount, String... couponFollowIds) {
        BuyServicePrams p = new BuyServicePrams();
        p.setShopId("shop1");
        p.setProductId(productId);
        p.setVehicleId(car.get("id").getAsString());
        p.setPayAmount(amount);
        p.setCouponFollowIds(new java.util.ArrayList<>(java.util.Arrays.asList(couponFollowIds)));
        return RetrofitHelper.getSwordApi().submitOrderApi(p).blockingFirst().getData().getId();
    }

    /** Books the user's car at shop1 the given number of days ahead, 10:00, through the app's booking API. */
    public static String book(int days) {
        return book(days, 10);
    }

    public static String book(int days, int hour) {
        FastBespokePrams p = new FastBespokePrams();
        p.setShopId("shop1");
        p.setVehicleId(car.get("id").getAsString());
        p.setVehiclePlate("GA-12345");
        p.setMobile(user.get("mobile").getAsString());
        p.setType(1);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_YEAR, days);
        c.set(java.util.Calendar.HOUR_OF_DAY, hour);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        p.setTime(c.getTimeInMillis());
        return RetrofitHelper.getBespokeApi().fastBespokeApi(p).blockingFirst().getData().getId();
    }

    /** The user's records of kind on the stand-in, oldest first. */
    public static java.util.List<JsonObject> mine(String kind) {
        return store.find(kind, o -> user.get("id").getAsString().equals(Store.str(o, "userId")));
    }

    /** The user's orders on the stand-in, oldest first. */
    public static java.util.List<JsonObject> orders() {
        return store.find("orders", o -> user.get("id").getAsString().equals(Store.str(o, "userId")));
    }
}
