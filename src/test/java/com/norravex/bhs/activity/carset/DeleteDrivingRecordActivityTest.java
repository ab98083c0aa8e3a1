/*
 * Puts two known trips into today's stored record and opens the delete-trips screen for the
 * logged-in car. It swipes the first row open and taps its delete button. Both the list and the
 * stored record must drop to one trip, with the later trip left.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.RecorderParms;
import com.norravex.bhs.network.RetrofitHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DeleteDrivingRecordActivityTest {

    /**
     * Builds one 20-minute trip: endTime is start + 20 × 60000 = start + 1,200,000 ms. It starts
     * at lat and 113.93 and ends 0.02 further in latitude at 113.95. Its points array is empty.
     */
    private static JsonObject trip(long start, double lat) {
        JsonObject t = new JsonObject();
        t.addProperty("startTime", start);
        t.addProperty("endTime", start + 20 * 60000L);
        t.addProperty("startLat", lat);
        t.addProperty("startLon", 113.93);
        t.addProperty("endLat", lat + 0.02);
        t.addProperty("endLon", 113.95);
        t.addProperty("duration", 20);
        t.addProperty("isAllDay", false);
        t.addProperty("mileage", 3.1);
        t.addProperty("speedAvg", 9.3);
        t.addProperty("maxSpeed", 30);
        t.add("points", new JsonArray());
        return t;
    }

    @Test
    public void aTripDeletedFromItsSwipeMenuLeavesTheListAndTheTracker() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn(); // privacy terms agreed: the trips' places are looked up on the map
        // Clearing the hour, minute, second and millisecond fields of the current time leaves
        // today's midnight, the start of the day the record covers.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        // today's record as the tracker holds it: asked once, then two known trips in it
        RecorderParms parms = new RecorderParms();
        parms.setVehicleId(car);
        parms.setBeginTime(today);
        parms.setEndTime(today + 24 * 3600000L);
        // The record is asked for once first, so that the store holds an entry for this car and
        // day that can then be edited.
        RetrofitHelper.getJkApi().getRecorder(parms).blockingFirst();
        // The entry's key is the car id, "@", and the midnight millis. The array is read by
        // reference, so later checks on trips see what the app does to the stored record.
        JsonArray trips = CarHost.store().get("trackdays", car + "@" + today).getAsJsonArray("trips");
        while (trips.size() > 0) trips.remove(0);
        // Two trips, one minute after midnight and two hours after (2 × 3,600,000 ms), in that
        // order.
        trips.add(trip(today + 60000L, 22.51));
        trips.add(trip(today + 2 * 3600000L, 22.53));

        // as CarPrivacyActivity opens it
        DeleteDrivingRecordActivity a = Robolectric.buildActivity(DeleteDrivingRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeleteDrivingRecordActivity.class).putExtra("id", car))
                .setup().get();
        SwipeMenuRecyclerView rows = a.findViewById(R.id.recycler_view);
        // Besides the two items, the first row must be laid out, because the drag below uses its
        // position and height.
        assertTrue(CarOwner.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                && rows.getLayoutManager().findViewByPosition(0) != null));
        // a finger drags the first row to the left until its delete button shows
        View row = rows.getLayoutManager().findViewByPosition(0);
        // The drag starts 10 px inside the list's right edge at the row's vertical middle. It
        // moves 600 px left in 10 steps.
        float x = rows.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        AppHost.drag(rows, x, y, x - 600, y, 10);
        View delete = CarHost.findText(rows.getLayoutManager().findViewByPosition(0), "删除");
        // The tap goes to the parent of the "删除" text, the view holding the delete label.
        CarHost.tap((View) delete.getParent());

        // The list and the stored array must both shrink to one.
        assertTrue(CarOwner.await(() -> rows.getAdapter().getItemCount() == 1 && trips.size() == 1));
        // The first trip (one minute after midnight) was deleted, so the one starting two hours
        // after midnight remains.
        assertEquals(today + 2 * 3600000L, trips.get(0).getAsJsonObject().get("startTime").getAsLong());
    }
}
