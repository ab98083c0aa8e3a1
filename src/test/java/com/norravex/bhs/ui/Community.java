package com.norravex.bhs.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.activity.account.SplashActivity;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.constant.ConstantUrl;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Test helpers of the community screens: users logged in on the stand-in as the app does it. */
public final class Community {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static OkHttpClient http;

    private Community() {
    }

    /**
     * The app started (init config fetched by SplashActivity) and a new user logged in by SMS code,
     * saved as the login screens save it, the IM login done by MyService.
     */
    public static void login() {
        // Retrofit answers on the main thread only on a VM that names itself as Android's
        System.setProperty("java.vm.name", "Dalvik");
        StandIn.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.idleUntil(() -> InitUtils.getData() != null);
        String token = smsLogin(mobile());
        ConstantUrl.Token = token;
        PrefUtils.getSingleton().set("Token1", token);
        AppHost.start();
        AppHost.idleUntil(() -> AichebaoApplication.getInstance().getToken() != null && AichebaoApplication.getLoginUser() != null);
        if (AichebaoApplication.getInstance().getToken() == null) throw new IllegalStateException("IM login did not finish");
    }

    /** Another user on the stand-in, through the same API: its IM login answer (userId, token...). */
    public static JsonObject otherUser() {
        StandIn.start();
        String token = smsLogin(mobile());
        return call(new Request.Builder().url("https://app-service.example/prod-app/api/user/oauth")
                .header("Token", "acb " + token).post(FormBody.create(null, new byte[0]))).getAsJsonObject("data");
    }

    /** Posts a JSON body to the IM/social API as the user with imToken. */
    public static JsonObject post(String path, String imToken, String json) {
        return call(new Request.Builder().url("https://api.example/prod-app/api/" + path)
                .header("Authorization", "Bearer " + imToken)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)));
    }

    public static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Presses OK on the dialog shown last. */
    public static void confirm() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (d == null) {
            androidx.appcompat.app.AlertDialog x = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            x.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    public static void menu(Activity a, int id) {
        MenuItem item = new RoboMenuItem(id);
        a.onOptionsItemSelected(item);
    }

    private static String mobile() {
        return "139" + String.format("%08d", NEXT.incrementAndGet() % 100000000);
    }

    private static String smsLogin(String mobile) {
        call(new Request.Builder().url("https://api.example/v3/account/send-code/")
                .post(new FormBody.Builder().add("mobile", mobile).add("type", "0").build()));
        String code = StandIn.start().store.get("smscodes", mobile).get("code").getAsString();
        return call(new Request.Builder().url("https://api.example/v3/account/login/sms/")
                .post(new FormBody.Builder().add("mobile", mobile).add("vCode", code).build())).get("data").getAsString();
    }

    private static JsonObject call(Request.Builder request) {
        if (http == null) http = new OkHttpClient();
        try (okhttp3.Response r = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
