package com.norravex.bhs.activity.map;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.LoginSmsPrams;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the map tests: the started app, its screens and the rows they list. */
final class MapHost {

    static final String AMAP_APP = "com.autonavi.minimap";
    private static int users;

    private MapHost() {
    }

    /** Starts the app with its privacy terms agreed (as IndexFragment's dialog does) and location allowed. */
    static Application start() {
        Application app = AppHost.start();
        PrefUtils.getSingleton().set("ProtocalTag", true);
        MyApplication.getMyApplication().lazyInitStart();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return app;
    }

    /** Logs a new user in by SMS code through the account API and keeps the login as the login screens do. */
    static String login() {
        if (InitUtils.getData() == null) {
            InitUtils.setmInitBean(RetrofitHelper.InitApi()
                    .getAnswerResolvedInfo(RuntimeEnvironment.getApplication().getString(R.string.url), System.currentTimeMillis() + "")
                    .blockingFirst());
        }
        String mobile = String.format("13715%06d", ++users);
        RetrofitHelper.getAccountApi().sendCode(mobile, "0").blockingFirst();
        LoginSmsPrams login = new LoginSmsPrams();
        login.setMobile(mobile);
        login.setvCode(StandIn.start().store.get("smscodes", mobile).get("code").getAsString());
        ConstantUrl.Token = RetrofitHelper.getAccountApi().loginSms(login).blockingFirst().getData();
        PrefUtils.getSingleton().set("init_data", new Gson().toJson(InitUtils.getData()));
        PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
        return StandIn.start().store.first("users", "mobile", mobile).get("id").getAsString();
    }

    /** The frequent places the stand-in keeps for the user. */
    static List<JsonObject> places(String userId) {
        return StandIn.start().store.find("places", p -> userId.equals(Store.str(p, "userId")));
    }

    /** Puts the AMap app on the device, answering its amapuri: links. */
    static void installAmapApp(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = AMAP_APP;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName c = new ComponentName(AMAP_APP, AMAP_APP + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("amapuri");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
    }

    /** Clicks v and lets the main looper run (ButterKnife's click debounce is released there). */
    static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next intent the app started for an activity of cls (others, such as the permission screen, are passed over), or null. */
    static Intent next(Class<?> cls) {
        Intent i;
        do {
            i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName())));
        return i;
    }

    /** The next intent the app started that carries a link (an app route or a web page), or null. */
    static Intent nextWithData() {
        Intent i;
        do {
            i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && i.getData() == null);
        return i;
    }

    /** The shown view under root whose text is text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The activity of cls the app started last, created and shown. */
    static <T extends Activity> T open(Class<T> cls) {
        Intent i = next(cls);
        return i == null ? null : Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The place names in the rows of a PoiResultListActivity, top down. */
    static List<String> rowNames(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
