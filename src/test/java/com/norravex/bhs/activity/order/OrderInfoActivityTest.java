/*
 * Exercises the detail screen of an unpaid order against ShopHost's store. The order bought during
 * setup shows its name, price and shop, the right button starts payment for that id, and the left
 * button cancels the order. The cancel is checked twice: first in the stored state, then on
 * screen, where the bottom bar hides and the cancel time row shows the stored cancelTime formatted
 * by TimeHelpUtils.
 */
package com.norravex.bhs.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.activity.shopservice.ShopHost;
import com.norravex.bhs.util.TimeHelpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {

    @Test
    public void showsUnpaidOrderPaysAndCancels() {
        ShopHost.start();
        // buy returns the new order's id, which goes in the data extra, the same extra
        // OrderListActivityTest sees when a row opens this screen.
        String id = ShopHost.buy("prod1", 199.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class);
        intent.putExtra("data", id);
        OrderInfoActivity a = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.tv_service_name);
        assertTrue(AppHost.idleUntil(() -> "Oil and filter change".contentEquals(name.getText())));
        // The price label is the amount passed to buy, 199.0, shown with a yuan sign as ¥199.0.
        assertEquals("¥199.0", ((TextView) a.findViewById(R.id.tv_prices)).getText().toString());
        assertEquals("Harbour Road Service Centre", ((TextView) a.findViewById(R.id.tv_shopname)).getText().toString());

        ShopHost.click(a.findViewById(R.id.btn_bottom_right));
        Intent pay = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("id"));

        AppHost.run(100);
        ShopHost.click(a.findViewById(R.id.btn_bottom_left));
        // Cancelling is confirmed in the store first: the order's state must reach -200, the value
        // each cancel test in this package waits for.
        assertTrue(AppHost.idleUntil(() -> ShopHost.store.get("orders", id).get("state").getAsInt() == -200));
        TextView status = a.findViewById(R.id.tv_order_status);
        // The expected status text comes from NowLanguage rather than a literal, so it matches
        // whatever language is active.
        String closed = com.norravex.bhs.language.NowLanguage.getLanguageString("a_my_setting_orderlist_tips30");
        assertTrue(AppHost.idleUntil(() -> closed.contentEquals(status.getText())));
        assertEquals(View.GONE, a.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_time1).getVisibility());
        // cancelTime is read back from the store rather than fixed, so the expected date is built
        // from the same stamp that the screen formatted.
        long cancelTime = ShopHost.store.get("orders", id).get("cancelTime").getAsLong();
        assertEquals(TimeHelpUtils.stampToDate(cancelTime), ((TextView) a.findViewById(R.id.tv_time1)).getText().toString());
    }
}
