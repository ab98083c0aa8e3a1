/*
 * Checks the time slot picker for shop1. The 11:00 morning slot, filled by two bookings, can't be
 * chosen. Choosing 09:00 ends the picker with a result holding the time text and its millisecond
 * value.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ChooseTimeActivityTest {

    @Test
    public void fullSlotCannotBePickedAnOpenOneIsReturned() {
        ShopHost.start();
        // After 17:00 the day offset is 2, otherwise 1, so the bookings fall on the day whose
        // morning slots the picker lists; at 18:30, for example, firstDay is 2.
        int firstDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 17 ? 2 : 1;
        ShopHost.book(firstDay, 11);
        ShopHost.book(firstDay, 11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseTimeActivity.class);
        intent.putExtra("shopID", "shop1");
        Activity a = Robolectric.buildActivity(ChooseTimeActivity.class, intent).setup().get();
        RecyclerView morning = a.findViewById(R.id.choose_morning_recy);
        // The morning list has three slots, with 09:00 at index 0 and 11:00 at index 2.
        assertTrue(AppHost.idleUntil(() -> morning.getChildCount() == 3));
        TextView full = morning.getChildAt(2).findViewById(R.id.item_time_cannotseletcb);
        assertEquals("11:00", full.getText().toString());
        // A full slot uses its own view id, and clicking it leaves the picker open.
        ShopHost.click(full);
        assertFalse(a.isFinishing());

        ShopHost.click(morning.getChildAt(0).findViewById(R.id.item_time_cb));
        // Picking an open slot finishes the picker at once, with no waiting.
        assertTrue(a.isFinishing());
        Intent result = Shadows.shadowOf(a).getResultIntent();
        assertEquals("09:00", result.getStringExtra("time"));
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(result.getLongExtra("timelong", 0));
        // timelong converts back to hour 9 in the device's time zone, matching the text.
        assertEquals(9, picked.get(Calendar.HOUR_OF_DAY));
    }
}
