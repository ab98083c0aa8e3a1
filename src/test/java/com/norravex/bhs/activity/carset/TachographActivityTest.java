/*
 * Checks that TachographActivity lists one driven day's trips, totals their mileage, names each
 * trip's ends, and opens DrivingRecordActivity for a tapped trip. drivenDay scans StandIn's
 * trackdays store, where ids are the car id, "@" and millis, and returns the car's latest day that
 * has trips. date turns that id's millis into the yyyy-MM-dd string the day extra takes. The month
 * mileage request runs first, because the day lookup follows it.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.equipment.DrivingRecordActivity;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TachographActivityTest {

    /** The tracker's record of a day the car drove, after the app asked for the months. */
    static JsonObject drivenDay(String car) throws Exception {
        // last starts at 0. If no day of the car has trips, the lookup below asks for car@0.
        long last = 0;
        for (JsonObject d : StandIn.start().store.find("trackdays", d -> d.get("id").getAsString().startsWith(car + "@")
                && d.getAsJsonArray("trips").size() > 0)) {
            // For car "7" and id "7@86400000", substring(2) leaves "86400000", and the largest
            // such value wins.
            last = Math.max(last, Long.parseLong(d.get("id").getAsString().substring(car.length() + 1)));
        }
        return StandIn.start().store.get("trackdays", car + "@" + last);
    }

    static String date(JsonObject day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(Long.parseLong(day.get("id").getAsString().replaceAll(".*@", "")));
    }

    @Test
    public void showsTheDaysTripsAndOpensOne() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        // the months first, as CalendarActivity has them, then the driving log of a day
        RetrofitHelper.getJkApi().getMounthMileages(car).blockingFirst();
        JsonObject day = drivenDay(car);
        JsonArray trips = day.getAsJsonArray("trips");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TachographActivity.class)
                .putExtra("data", car).putExtra("day", date(day));
        TachographActivity a = Robolectric.buildActivity(TachographActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rw_list);
        // The wait ends only once the adapter holds every trip of the day and at least one row is
        // laid out.
        assertTrue(CarOwner.await(() -> list.getAdapter().getItemCount() == trips.size() && list.getChildCount() > 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_data).getVisibility());
        double km = 0;
        for (int i = 0; i < trips.size(); i++) km += trips.get(i).getAsJsonObject().get("mileage").getAsDouble();
        // The total is rounded to one decimal and then truncated to an int, so 12.34 becomes 12.3
        // and is shown as "12KM".
        assertEquals((int) (Math.round(km * 10) / 10.0) + "KM", ((TextView) a.findViewById(R.id.tv_distance)).getText().toString());

        // the trip's ends named by the app's reverse geocode (StartAddres/EndAddres) of the stand-in's
        // places: the day starts where the car stands, near one of them
        TextView from = list.getChildAt(0).findViewById(R.id.tv_start_address);
        TextView to = list.getChildAt(0).findViewById(R.id.tv_end_address);
        assertTrue(CarOwner.await(() -> from.getText().toString().matches("广东省深圳市南山区.+号")
                && to.getText().toString().startsWith("广东省深圳市南山区")));

        list.getChildAt(0).performClick();
        // Tapping row 0 must pass trip 0's start and end times and the car id as extras.
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(DrivingRecordActivity.class.getName(), next.getComponent().getClassName());
        JsonObject first = trips.get(0).getAsJsonObject();
        assertEquals(first.get("startTime").getAsLong(), next.getLongExtra("startDate", 0));
        assertEquals(first.get("endTime").getAsLong(), next.getLongExtra("endDate", 0));
        assertEquals(car, next.getStringExtra("carID"));
        DrivingRecordActivity record = Robolectric.buildActivity(DrivingRecordActivity.class, next).setup().get();
        // The record page shows the same start address as the list row did.
        assertEquals(from.getText().toString(), ((TextView) record.findViewById(R.id.drivingrecord_staraddress_tv)).getText().toString());
    }
}
