package com.norravex.bhs.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.utils.UserManager;

import org.robolectric.Robolectric;

/** Users of one run for the IM screens: accounts on the stand-in, the app's saved login, the IM login through MainActivity. */
final class ImSession {

    private ImSession() {
    }

    /** An account the platform holds (as registration leaves it). */
    static JsonObject account(String mobile, String nick) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("nick", nick);
        u.addProperty("password", "secret1");
        u.addProperty("sex", 0);
        return StandIn.start().store.add("users", u);
    }

    static String id(JsonObject u) {
        return u.get("id").getAsString();
    }

    /**
     * Logs u in as the login screen leaves it (token saved), ends an earlier IM session as the
     * log-out code does, then MainActivity runs the IM login (MyService) and brings MIMC online.
     */
    static MainActivity logIn(JsonObject u) {
        if (UserManager.getInstance().getMIMCUser() != null) {
            UserManager.getInstance().getMIMCUser().logout();
            UserManager.getInstance().getMIMCUser().setToken(null);
            UserManager.getInstance().getMIMCUser().destroy();
        }
        AichebaoApplication.getInstance().setToken(null);
        ConstantUrl.Token = StandIn.start().store.issueToken("app", id(u));
        PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
        PrefUtils.getSingleton().set("loginstatus", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.run(200);
        main.ImLogin();
        assertTrue(AppHost.idleUntil(() -> AichebaoApplication.getLoginUser() != null
                && id(u).equals(AichebaoApplication.getLoginUser().getUserImAccount())
                && UserManager.getInstance().getMIMCUser() != null && UserManager.getInstance().getMIMCUser().isOnline()
                && id(u).equals(UserManager.getInstance().getMIMCUser().getAppAccount())));
        return main;
    }

    /** Every text shown under v, one per line. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }
}
