package com.norravex.bhs.activity.rescue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.map.MapForAddressActivity;
import com.norravex.bhs.activity.map.SearchActivity;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.network.model.NotifyModel;
import com.norravex.bhs.util.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The rescue vehicles the car-protect tab fetches before it opens the rescue screen, and a tap on a
 * ButterKnife-bound view (its click guard waits for a main-looper post that an earlier test's
 * looper reset may have dropped), and an address picked on the map screen that the app opened.
 */
public final class RescueHost {

    private RescueHost() {
    }

    /** The user has agreed the privacy terms (as on the home tab), so the map SDKs may start. */
    public static void agreed() {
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

    /**
     * On the address screen the app opened last, the first place its search finds for keyword,
     * tapped and confirmed, which posts it to the screen that asked. The search gets the city of
     * the phone's position, as the address screen passes it once a fix names one (here fixes name
     * none: that needs AMap's location server).
     */
    public static void pickOnMap(String keyword) {
        Intent opened;
        do {
            opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (opened.getComponent() == null
                || !opened.getComponent().getClassName().equals(MapForAddressActivity.class.getName()));
        MapForAddressActivity map = Robolectric.buildActivity(MapForAddressActivity.class, opened).setup().get();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(map, SearchActivity.class).putExtra("data", "上海市")).setup().get();
        ((TextView) search.findViewById(R.id.keyWord)).setText(keyword);
        RecyclerView places = search.findViewById(R.id.recycler_view);
        AppHost.idleUntil(() -> places.getAdapter().getItemCount() > 0);
        places.measure(0, 0);
        places.layout(0, 0, 480, 1600);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(map.findViewById(R.id.right_side_title));
    }
}
