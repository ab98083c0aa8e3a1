package com.norravex.bhs.activity.rescue;

import android.view.View;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.network.model.NotifyModel;
import com.norravex.bhs.util.PrefUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The rescue vehicles the car-protect tab fetches before it opens the rescue screen, and a tap on a
 * ButterKnife-bound view (its click guard waits for a main-looper post that an earlier test's
 * looper reset may have dropped).
 */
public final class RescueHost {

    private RescueHost() {
    }

    /** The user has agreed the privacy terms (as on the home tab), so the map SDKs may start. */
    static void agreed() {
        PrefUtils.getSingleton().set("ProtocalTag", true);
        MyApplication.getMyApplication().lazyInitStart();
    }

    static ArrayList<RescueBeans> vehicles() {
        ArrayList<RescueBeans> out = new ArrayList<>();
        new NotifyModel().getRescueVehicles(null, new IBaseView() {
            @Override
            public void hideLodaing() {
            }

            @Override
            public void setLoading() {
            }

            @Override
            public void loadData(Object data, int what) {
                out.addAll((List<RescueBeans>) data);
            }

            @Override
            public void errorData(String error) {
            }
        }, 2);
        AppHost.idleUntil(() -> !out.isEmpty());
        return out;
    }

    public static void tap(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }
}
