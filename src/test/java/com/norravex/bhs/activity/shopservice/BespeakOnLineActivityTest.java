/*
 * Checks the guards on booking an existing order. With no time chosen, submit only shows a toast.
 * After a time comes back from ChooseTimeActivity, submit still fails because the order made with
 * ShopHost.buy is unpaid, and no booking is saved. The shop name is shown straight from the data
 * extra.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
public class BespeakOnLineActivityTest {

    @Test
    public void bookingAnOrderNeedsATimeAndAPaidOrder() {
        ShopHost.start();
        String id = ShopHost.buy("prod1", 199.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BespeakOnLineActivity.class);
        intent.putExtra("status", 0);
        intent.putExtra("order_id", id);
        intent.putExtra("data", "Harbour Road Service Centre");
        intent.putExtra("id", "shop1");
        BespeakOnLineActivity a = Robolectric.buildActivity(BespeakOnLineActivity.class, intent).setup().get();
        assertEquals("Harbour Road Service Centre", ((TextView) a.findViewById(R.id.car_shop)).getText().toString());

        ShopHost.click(a.findViewById(R.id.right_side_title));
        // Submitting before a time is chosen is refused with this localized toast.
        assertEquals(NowLanguage.getLanguageString("a_my_setting_orderonline_tips7"), ShadowToast.getTextOfLatestToast());

        ShopHost.click(a.findViewById(R.id.choose_time));
        Intent choose = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseTimeActivity.class.getName(), choose.getComponent().getClassName());
        Intent picked = new Intent();
        picked.putExtra("time", "14:00");
        picked.putExtra("date", "tomorrow");
        // timelong is one day ahead, 86,400,000 milliseconds, so the chosen time lies in the
        // future.
        picked.putExtra("timelong", System.currentTimeMillis() + 86400000L);
        // Feeds the picked values back as if ChooseTimeActivity had returned them; the screen
        // joins date and time with a space.
        Shadows.shadowOf(a).receiveResult(choose, Activity.RESULT_OK, picked);
        assertEquals("tomorrow 14:00", ((TextView) a.findViewById(R.id.bespeak_time)).getText().toString());

        ShopHost.click(a.findViewById(R.id.right_side_title));
        // The unpaid-order refusal arrives asynchronously after submit, so the toast is waited
        // for.
        assertTrue(AppHost.idleUntil(() -> "only a paid order can be booked".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        // The refusal leaves the user with no booking at all.
        assertTrue(ShopHost.mine("bespokes").isEmpty());
    }
}
