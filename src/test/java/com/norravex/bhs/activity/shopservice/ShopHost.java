package com.norravex.bhs.activity.shopservice;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.activity.account.SplashActivity;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.robolectric.Robolectric;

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
        store = StandIn.start().store;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        AppHost.idleUntil(() -> InitUtils.getData() != null);
        user = new JsonObject();
        user.addProperty("mobile", "1390000" + (1000 + (int) (Math.random() * 8999)));
        user.addProperty("password", "secret1");
        user.addProperty("nick", "Ann");
        user.addProperty("score", 300);
        store.add("users", user);
        car = new JsonObject();
        car.addProperty("userId", user.get("id").getAsString());
        car.addProperty("plate", "GA-12345");
        car.addProperty("vin", "LSVTEST0000000001");
        store.add("cars", car);
        user.addProperty("defaultVehicleId", car.get("id").getAsString());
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

    /** The user's orders on the stand-in, oldest first. */
    public static java.util.List<JsonObject> orders() {
        return store.find("orders", o -> user.get("id").getAsString().equals(Store.str(o, "userId")));
    }
}
