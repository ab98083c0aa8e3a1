package com.norravex.bhs.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyService;
import com.norravex.bhs.activity.account.SplashActivity;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.constant.ConstantUrl;

import com.ypx.imagepicker.PickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
        AppHost.start();
        String token = smsLogin(mobile());
        ConstantUrl.Token = token;
        PrefUtils.getSingleton().set("Token1", token);
        Robolectric.setupService(MyService.class); // signs the saved login in to IM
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
            androidx.appcompat.app.AlertDialog x = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            x.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** Chooses an entry of the BottomMenu shown last. */
    public static void chooseMenuItem(int index) {
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, index, index);
        AppHost.run(100);
    }

    /** A photo in the phone's Pictures folder, where the image picker looks. */
    public static File pictureOnPhone() throws IOException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, "bike.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** In the picker the caller opened last, selects the newest picture and finishes the pick. */
    public static void pickFirstPicture() {
        Intent intent = started(PickerActivity.class);
        Activity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        RecyclerView grid = find(picker.getWindow().getDecorView(), RecyclerView.class);
        AppHost.idleUntil(() -> grid.getAdapter().getItemCount() > 1);
        layout(grid);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((ViewGroup) ((ViewGroup) grid.getParent()).getChildAt(0)).getChildAt(2).performClick();
        AppHost.run(100);
    }

    /** The first view of type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The intent of the activity of type started last, earlier starts skipped. */
    public static Intent started(Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** Taps the row at adapter position (headers counted) as a finger would. */
    public static void tapRow(RecyclerView list, int position) {
        layout(list);
        tap(list, list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the view childId inside the row at adapter position as a finger would. */
    public static void tapChild(RecyclerView list, int position, int childId) {
        layout(list);
        tap(list, list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId));
    }

    private static void tap(RecyclerView list, View target) {
        Rect r = new Rect();
        target.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(target, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        AppHost.run(100);
    }

    /** Pulls the refresh layout down and lets go, as a finger would. */
    public static void pullToRefresh(View refresh) {
        layout(refresh);
        AppHost.drag(refresh, 500, 100, 500, 1100, 20);
        AppHost.run(100);
    }

    /** Lays a list out on a phone-sized screen so that its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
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
