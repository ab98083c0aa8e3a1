/*
 * Drives the booking screen under Robolectric to check that tapping its car-info row starts
 * OrderCarListActivity, and that a car picked there is written back to the booking form. Each test
 * starts ShopHost first and builds OrderOnLineActivity from an Intent. It then waits with
 * AppHost.idleUntil until the plate field shows GA-12345 before tapping, because the plate fills
 * in only after a load the test cannot step through directly.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.shopservice.OrderOnLineActivity;
import com.norravex.bhs.activity.shopservice.ShopHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OrderCarListActivityTest {

    @Test
    public void bookingScreenOpensTheListOfTheUsersCars() {
        ShopHost.start();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderOnLineActivity.class);
        // This test opens the booking screen with status false and a shopID. The second test opens
        // it with status true and no shopID, so both ways of entering the screen are covered.
        open.putExtra("status", false);
        open.putExtra("shopID", "shop1");
        OrderOnLineActivity booking = Robolectric.buildActivity(OrderOnLineActivity.class, open).setup().get();
        TextView plate = booking.findViewById(R.id.tv_plant_number);
        assertTrue(AppHost.idleUntil(() -> plate.getText().toString().startsWith("GA-12345")));

        ShopHost.click(booking.findViewById(R.id.layout_car_info));
        // getNextStartedActivity takes the intent the click queued, and that intent is passed to
        // buildActivity so the list gets the same extras the app sent.
        Intent pick = Shadows.shadowOf(booking).getNextStartedActivity();
        assertEquals(OrderCarListActivity.class.getName(), pick.getComponent().getClassName());
        OrderCarListActivity a = Robolectric.buildActivity(OrderCarListActivity.class, pick).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Rows are bound after the adapter gets its data, so the test waits for row 0 to exist and
        // hold a plant_number view before reading it.
        assertTrue(AppHost.idleUntil(() -> rv.getChildCount() >= 1 && rv.getChildAt(0).findViewById(R.id.plant_number) != null));
        assertEquals("GA-12345", ((TextView) rv.getChildAt(0).findViewById(R.id.plant_number)).getText().toString());
        // At this point the store has only the one car for this user, so the adapter must hold
        // exactly one row.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void aCarTappedInTheListGoesOnTheBookingForm() throws Exception {
        ShopHost.start();
        JsonObject second = new JsonObject();
        second.addProperty("userId", ShopHost.user.get("id").getAsString());
        second.addProperty("plate", "GB-67890");
        second.addProperty("shopId", "shop1");
        // A second car for the same user and shop goes into ShopHost.store before the booking
        // screen opens, so the list should show two rows.
        ShopHost.store.add("cars", second);
        // as the home tab's 预约 opens it (Reveal.startAppointmentOnline)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderOnLineActivity.class).putExtra("status", true);
        OrderOnLineActivity booking = Robolectric.buildActivity(OrderOnLineActivity.class, open).setup().get();
        TextView plate = booking.findViewById(R.id.tv_plant_number);
        assertTrue(AppHost.idleUntil(() -> plate.getText().toString().startsWith("GA-12345")));

        ShopHost.click(booking.findViewById(R.id.layout_car_info));
        // AppHost.nextStarted hands back the started activity itself, which is why it is cast
        // rather than built from an intent.
        OrderCarListActivity list = (OrderCarListActivity) AppHost.nextStarted();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertTrue(AppHost.idleUntil(() -> rv.getChildCount() == 2));
        // Row 1 is the added car. Tapping it must put GB-67890 on the booking screen's plate field
        // and finish the list.
        ShopHost.click(rv.getChildAt(1));
        assertTrue(plate.getText().toString().startsWith("GB-67890"));
        assertTrue(list.isFinishing());
    }
}
