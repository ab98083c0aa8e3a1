/*
 * Helpers shared across screens: logging, dp-to-pixel conversion, month text, Glide image loading,
 * WebView teardown, app-store and notification checks, and a one-shot location request. The class
 * has no instance fields, and getInstance hands out one lazily created object. doLocation returns
 * nothing; its result reaches the app through AichebaoApplication.setUserLocation and a
 * NavigationEvent posted on the default EventBus.
 */
package com.norravex.bhs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.constant.Constant;
import com.norravex.bhs.event.NavigationEvent;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.utils.NotifyManagerUtils;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Utils {

    private static final String TAG = "bhs";
    private static Utils instance;

    public static synchronized Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    /**
     * Debug log under the tag "bhs-" + type.
     */
    public static void log(String msg, int type) {
        // String.valueOf turns a null msg into "null" so Log.d always gets a message; with type
        // 119 the tag is "bhs-119".
        Log.d(TAG + "-" + type, String.valueOf(msg));
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Year and month without padding, like the driving-record title ("2024-3").
     */
    public static String stampToDate(long time) {
        // time is epoch milliseconds, shown in the default time zone; a new SimpleDateFormat per
        // call avoids sharing a formatter that is not thread-safe.
        return new SimpleDateFormat("yyyy-M", Locale.getDefault()).format(new Date(time));
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as location being off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * placeholder (0 for none) shows while loading and on failure.
     */
    public void loadImage(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url).apply(options(placeholder)).into(imageView);
    }

    /**
     * As above, with corners rounded by radius dp.
     */
    public void loadImage(String url, ImageView imageView, int placeholder, int radius) {
        // The dp radius is turned into pixels and kept at least 1, because Glide's RoundedCorners
        // needs a positive radius; a radius of 0 still gives 1 px.
        RequestOptions options = options(placeholder)
                .transform(new RoundedCorners(Math.max(1, dip2px(imageView.getContext(), radius))));
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    private RequestOptions options(int placeholder) {
        RequestOptions options = new RequestOptions();
        // 0 means no placeholder; the same resource is set for errors, so a failed load looks the
        // same as one still pending.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        return options;
    }

    /**
     * Detaches and destroys a page's WebView so it stops running and frees its memory.
     */
    public void freeWebview(WebView webView) {
        if (webView == null) {
            return;
        }
        // Removing the view from its parent first takes it off the window before it is torn down.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        // Loading empty HTML and clearing the history before destroy drops the last page's content
        // and its back stack.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }

    public boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Packages of the installed app stores that can show this app's store page.
     */
    public List<String> queryInstalledMarketPkgs(Activity activity) {
        List<String> pkgs = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
            // Several activities of one store can resolve the same intent, so the contains check
            // keeps each package once, in resolver order.
            if (!pkgs.contains(info.activityInfo.packageName)) {
                pkgs.add(info.activityInfo.packageName);
            }
        }
        return pkgs;
    }

    /**
     * Opens the app-store page of packageName.
     */
    public void goToMarket(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK opens the store as its own task; with no store installed startActivity throws,
        // and the catch logs that instead of crashing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkNotifySetting() {
        // Uses the application context, so it can be called without an activity.
        return NotificationManagerCompat.from(MyApplication.getContext()).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings.
     */
    public void openSetting() {
        NotifyManagerUtils.openNotificationSettingsForApp(MyApplication.getContext());
    }

    /**
     * One location fix for a web page. On success the position is stored as the user location and
     * posted as a NavigationEvent with tag locationTag, whose location is the JSON
     * {"type":"location","lat","lng","province","city","district","address"}. Failures are logged.
     */
    public void doLocation() throws Exception {
        Context context = MyApplication.getContext();
        // The privacy flags are set before the client is built; the AMapLocationClient constructor
        // declares throws Exception, which is why doLocation does too.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single position is asked for, and setNeedAddress makes the SDK fill in the province,
        // city, district and address read below.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // The client is stopped and destroyed on its first callback, success or not, so each
            // doLocation call creates and frees its own client.
            client.stopLocation();
            client.onDestroy();
            if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                log("doLocation failed: " + (location == null ? "null" : location.getErrorInfo()), 119);
                return;
            }
            UserLocation userLocation = new UserLocation();
            userLocation.setProvince(location.getProvince());
            userLocation.setCity(location.getCity());
            userLocation.setDistrict(location.getDistrict());
            userLocation.setAddress(location.getAddress());
            // The city doubles as the display name.
            userLocation.setName(location.getCity());
            // BigDecimal.valueOf takes the double's shortest decimal text, so 31.2304 stays
            // 31.2304.
            userLocation.setLat(BigDecimal.valueOf(location.getLatitude()));
            userLocation.setLng(BigDecimal.valueOf(location.getLongitude()));
            AichebaoApplication.setUserLocation(userLocation);

            // LinkedHashMap keeps insertion order, so Gson writes the keys in the order shown;
            // Gson's default settings leave out any address field whose value is null.
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", "location");
            data.put("lat", location.getLatitude());
            data.put("lng", location.getLongitude());
            data.put("province", location.getProvince());
            data.put("city", location.getCity());
            data.put("district", location.getDistrict());
            data.put("address", location.getAddress());
            NavigationEvent event = new NavigationEvent();
            event.setTag(Constant.locationTag);
            event.setLocation(new Gson().toJson(data));
            EventBus.getDefault().post(event);
        });
        // startLocation returns at once; the listener above runs later, when the position arrives.
        client.startLocation();
    }
}
