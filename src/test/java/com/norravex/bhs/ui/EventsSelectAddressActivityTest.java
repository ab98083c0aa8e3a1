package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EventsSelectAddressActivityTest {

    @Test
    public void placesFoundAroundTheFixAreListedAndTheTappedOneGoesBackToThePost() throws Exception {
        Community.login();
        PrefUtils.getSingleton().set("ProtocalTag", true); // privacy terms agreed, as IndexFragment's dialog keeps it
        MyApplication.getMyApplication().lazyInitStart();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EventsPublishActivity publish = Robolectric.buildActivity(EventsPublishActivity.class).setup().get();
        AppHost.run(100);
        publish.findViewById(R.id.btn_address).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        EventsSelectAddressActivity screen = Robolectric.buildActivity(EventsSelectAddressActivity.class, request.intent).setup().get();

        fix(screen, 31.23, 121.47);
        ((EditText) screen.findViewById(R.id.keyword)).setText("Lake");
        PoiItem poi = new PoiItem("Lake Park", new LatLonPoint(31.231, 121.472), "Lake Park", "8 Lake Road");
        poi.setCityName("Shanghai");
        screen.onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("Lake", ""), null, null, null, 10, 1,
                new ArrayList<>(Collections.singletonList(poi))), 1000);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        Community.layout(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lake Park", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("8 Lake Road", ((TextView) row.findViewById(R.id.address)).getText().toString());

        Community.tapRow(rows, 0);
        ShadowActivity shown = Shadows.shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shown.getResultCode());
        UserLocation picked = (UserLocation) shown.getResultIntent().getSerializableExtra("location");
        assertEquals(31.231, picked.getLat().doubleValue(), 1e-9);
        Shadows.shadowOf(publish).receiveResult(request.intent, shown.getResultCode(), shown.getResultIntent());
        assertEquals("Lake Park", ((TextView) publish.findViewById(R.id.address)).getText().toString());
    }

    /** Hands a fix to the listener the screen gives AMapLocationClient, as the client does. */
    private static void fix(EventsSelectAddressActivity screen, double lat, double lng) throws Exception {
        AMapLocation loc = new AMapLocation("gps");
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        loc.setErrorCode(0);
        loc.setCity("Shanghai");
        for (int i = 1; ; i++) {
            Class<?> c = Class.forName(EventsSelectAddressActivity.class.getName() + "$" + i);
            if (AMapLocationListener.class.isAssignableFrom(c)) {
                java.lang.reflect.Constructor<?> k = c.getDeclaredConstructors()[0];
                k.setAccessible(true);
                ((AMapLocationListener) k.newInstance(screen)).onLocationChanged(loc);
                return;
            }
        }
    }
}
