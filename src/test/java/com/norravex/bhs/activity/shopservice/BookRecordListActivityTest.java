/*
 * Checks the booking record list: one booking made with ShopHost.book shows its plate and shop in
 * the only row. Tapping the row opens BespeakInfoActivity with that booking's id, and the row's
 * cancel button sets the stored state to -200.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BookRecordListActivityTest {

    @Test
    public void listsBookingOpensItAndCancels() {
        ShopHost.start();
        String id = ShopHost.book(1);
        Activity a = Robolectric.buildActivity(BookRecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookRecordListActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Waits for a bound row, not just a child count, since its text views are read next.
        assertTrue(AppHost.idleUntil(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tv_car_number) != null));
        View row = rv.getChildAt(0);
        assertEquals("GA-12345", ((TextView) row.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("Harbour Road Service Centre", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());

        // The same row view is used for both clicks; the detail intent is taken before the cancel
        // so it is not confused with anything later.
        ShopHost.click(row);
        Intent info = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(BespeakInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(id, info.getStringExtra("id"));

        ShopHost.click(row.findViewById(R.id.tv_cancel));
        // Cancelling from the list stores the same -200 state as cancelling from the detail
        // screen.
        assertTrue(AppHost.idleUntil(() -> ShopHost.store.get("bespokes", id).get("state").getAsInt() == -200));
    }
}
