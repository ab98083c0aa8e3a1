/*
 * Checks booking a service without an order. The screen loads the car plate, the shop address and
 * three service types. Submitting with no time shows a toast, and a 10:00 slot picked in a real
 * ChooseTimeActivity is returned. Choosing service types keeps only the last one, and the saved
 * booking holds the picked time, type 3 and shop1.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderOnLineActivityTest {

    @Test
    public void bookingWithCarTimeAndServiceIsSavedAndShown() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOnLineActivity.class);
        intent.putExtra("status", true);
        OrderOnLineActivity a = Robolectric.buildActivity(OrderOnLineActivity.class, intent).setup().get();
        TextView plate = a.findViewById(R.id.tv_plant_number);
        RecyclerView types = a.findViewById(R.id.recyclerview);
        // The plate text may carry more after the number, so only its start is compared.
        assertTrue(AppHost.idleUntil(() -> plate.getText().toString().startsWith("GA-12345") && types.getChildCount() == 3));
        assertEquals("Harbour Road Service Centre", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());

        ShopHost.click(a.findViewById(R.id.right_side_title));
        // Submitting before a time is chosen is refused with the same localized toast used by
        // BespeakOnLineActivity.
        assertEquals(NowLanguage.getLanguageString("a_my_setting_orderonline_tips7"), ShadowToast.getTextOfLatestToast());

        ShopHost.click(a.findViewById(R.id.layout_time));
        Intent choose = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseTimeActivity.class.getName(), choose.getComponent().getClassName());
        // Builds the picker from the intent this screen started, so the result goes back through
        // the same request.
        Activity time = Robolectric.buildActivity(ChooseTimeActivity.class, choose).setup().get();
        RecyclerView morning = time.findViewById(R.id.choose_morning_recy);
        assertTrue(AppHost.idleUntil(() -> morning.getChildCount() == 3));
        // Index 1 of the morning slots is 10:00.
        ShopHost.click(morning.getChildAt(1).findViewById(R.id.item_time_cb));
        Intent picked = Shadows.shadowOf(time).getResultIntent();
        // Returns the picker's own result intent rather than a hand-made one, so timelong is the
        // real value.
        Shadows.shadowOf(a).receiveResult(choose, Activity.RESULT_OK, picked);
        assertTrue(((TextView) a.findViewById(R.id.tv_service_time)).getText().toString().endsWith("10:00"));

        // Tapping a second type unchecks the first, so only one type stays chosen.
        ShopHost.click(types.getChildAt(0).findViewById(R.id.item_time_cb));
        ShopHost.click(types.getChildAt(2).findViewById(R.id.item_time_cb));
        assertFalse(((CheckBox) types.getChildAt(0).findViewById(R.id.item_time_cb)).isChecked());
        ShopHost.click(a.findViewById(R.id.right_side_title));
        assertTrue(AppHost.idleUntil(() -> !ShopHost.mine("bespokes").isEmpty()));
        JsonObject b = ShopHost.mine("bespokes").get(0);
        // The stored time is the picker's timelong, unchanged.
        assertEquals(picked.getLongExtra("timelong", 0), b.get("time").getAsLong());
        // The third type row, index 2, is saved as type 3.
        assertEquals(3, b.get("type").getAsInt());
        assertEquals("shop1", b.get("shopId").getAsString());
    }
}
