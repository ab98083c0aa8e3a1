package com.norravex.bhs;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.norravex.bhs.util.PrefUtils;
import com.tencent.smtt.sdk.QbSdk;

/**
 * The app's process-wide context. The SDKs that collect device data start only after the user
 * has agreed to the privacy terms (pref "ProtocalTag"), through lazyInitStart().
 */
public class MyApplication extends Application {

    private static MyApplication myApplication;

    /** OPPO and Xiaomi devices locate only with a permission already granted, and never ask. */
    public static boolean isOppoXiaomi;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase();
        isOppoXiaomi = maker.contains("oppo") || maker.contains("xiaomi");
        if (PrefUtils.getSingleton().getBoolean("ProtocalTag", false)) {
            lazyInitStart();
        }
    }

    public static MyApplication getMyApplication() {
        return myApplication;
    }

    public static Context getContext() {
        return myApplication;
    }

    /** The deferred SDK set-up, run once the privacy terms are agreed. */
    public void lazyInitStart() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        QbSdk.initX5Environment(this, null);
    }
}
