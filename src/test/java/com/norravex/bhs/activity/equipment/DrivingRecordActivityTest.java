/*
 * Checks that DrivingRecordActivity, opened with a car, start and end millis and display extras,
 * draws a trip's track and toasts when a window has no track. It also checks that a stop's info
 * window gets filled with the stop's address. open fixes the distance, avg and maxspeed strings,
 * so the shown distance is known in advance.
 */
package com.norravex.bhs.activity.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.carset.CarOwner;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrivingRecordActivityTest {

    /** As TachographActivity opens a trip of its list. */
    private static DrivingRecordActivity open(String car, long start, long end) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrivingRecordActivity.class)
                .putExtra("carID", car).putExtra("startDate", start).putExtra("endDate", end)
                .putExtra("distance", "12.3").putExtra("avg", "30KM/H").putExtra("maxspeed", "60KM/H");
        return Robolectric.buildActivity(DrivingRecordActivity.class, intent).setup().get();
    }

    @Test
    public void drawsTheTripsTrackAndSaysWhenThereIsNone() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        RetrofitHelper.getJkApi().getMounthMileages(car).blockingFirst();
        JsonObject day = null;
        // day ends as the last day with trips in the order find returns them, after the months
        // request has filled the store.
        for (JsonObject d : StandIn.start().store.find("trackdays", d -> d.get("id").getAsString().startsWith(car + "@"))) {
            if (d.getAsJsonArray("trips").size() > 0) day = d;
        }
        JsonObject trip = day.getAsJsonArray("trips").get(0).getAsJsonObject();

        DrivingRecordActivity a = open(car, trip.get("startTime").getAsLong(), trip.get("endTime").getAsLong());
        // The distance extra "12.3" is shown with "KM" appended.
        assertEquals("12.3KM", ((TextView) a.findViewById(R.id.drivingrecord_distence)).getText().toString());
        // AppHost.run(1000) lets the track request finish. The absence of the no-track toast shows
        // that a track came back.
        AppHost.run(1000);
        assertNotEquals("没有获取到行驶轨迹", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Clicking cb_play starts playback, and run(300) lets it advance.
        a.findViewById(R.id.cb_play).performClick();
        AppHost.run(300);

        // before dawn of that day the car stood still: no track
        long dayStart = Long.parseLong(day.get("id").getAsString().replaceAll(".*@", ""));
        // 3600 * 1000L is one hour in milliseconds, computed as a long.
        open(car, dayStart, dayStart + 3600 * 1000L);
        assertTrue(CarOwner.await(() -> "没有获取到行驶轨迹".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    @Test
    public void aStopsWindowShowsTheStopsAddress() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        long now = System.currentTimeMillis();
        DrivingRecordActivity a = open(car, now - 3600 * 1000L, now);
        // a stop at 南山科技园, one of the places the stand-in's reverse geocode knows
        TextView title = a.getInfoContents("10分钟", new LatLng(22.55, 113.955)).findViewById(R.id.title);
        // The expected address ends with a space, and contentEquals compares the exact characters.
        assertTrue(CarOwner.await(() -> "广东省深圳市南山区科技中二路8号 ".contentEquals(title.getText())));
    }
}
