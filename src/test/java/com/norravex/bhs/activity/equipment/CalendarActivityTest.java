/*
 * Checks that CalendarActivity lists three months for the car with the current month first. The
 * first row's mileage must equal the sum of the trip mileages Trips reports for each day of this
 * month so far. A tapped day must open TachographActivity. The tap half runs only when the last
 * day with trips falls in this month, since only the first row's calendar is tapped.
 */
package com.norravex.bhs.activity.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.carset.CarOwner;
import com.norravex.bhs.activity.carset.TachographActivity;
import com.norravex.bhs.widget.CustomCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Test
    public void showsTheMonthsMileageAndOpensADaysTrips() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        // as Reveal.startMonthlyDrivingRecord builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class).putExtra("data", car);
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        RecyclerView months = a.findViewById(R.id.calendar_list);
        assertTrue(CarOwner.await(() -> months.getAdapter().getItemCount() == 3 && months.getChildCount() > 0));

        // the current month first, its total the sum of the tracker's days of this month
        String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        assertEquals(thisMonth, ((TextView) months.getChildAt(0).findViewById(R.id.calendar_month_tv)).getText().toString());
        double km = 0;
        // Days run from 1 to today's day of the month. On day 5, for example, the days 01 through
        // 05 are built as yyyy-MM-dd with %02d.
        for (int d = 1; d <= Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault()).format(new Date())); d++) {
            for (JsonElement t : Trips.day(car, String.format("%s-%02d", thisMonth, d)).getAsJsonArray("trips")) {
                km += t.getAsJsonObject().get("mileage").getAsDouble();
            }
        }
        // The sum is rounded to one decimal and then truncated. 123.45 rounds to 123.5 and is
        // shown as "123".
        assertEquals(String.valueOf((int) (Math.round(km * 10) / 10.0)),
                ((TextView) months.getChildAt(0).findViewById(R.id.monthlymileage_tv)).getText().toString());

        String lastDay = Trips.lastDayWithTrips(car);
        if (lastDay.startsWith(thisMonth)) {
            // Trips.tap taps lastDay on the row's calendar, which must start TachographActivity
            // with that day and the car id.
            Trips.tap(months.getChildAt(0).findViewById(R.id.customCalendar), lastDay);
            Intent next = Shadows.shadowOf(a).getNextStartedActivity();
            assertEquals(TachographActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(lastDay, next.getStringExtra("day"));
            assertEquals(car, next.getStringExtra("data"));
        }
    }
}
