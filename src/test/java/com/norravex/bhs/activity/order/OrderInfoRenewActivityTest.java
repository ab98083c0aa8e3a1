/*
 * Shows an order on the renewal detail screen and checks that paying starts PayActivity with type
 * extra 2 and the price text as data, rather than the order id.
 */
package com.norravex.bhs.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.activity.shopservice.ShopHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoRenewActivityTest {

    @Test
    public void showsOrderAndPaysAsRenewal() {
        ShopHost.start();
        String id = ShopHost.buy("prod2", 60.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoRenewActivity.class);
        intent.putExtra("data", id);
        OrderInfoRenewActivity a = Robolectric.buildActivity(OrderInfoRenewActivity.class, intent).setup().get();
        TextView prices = a.findViewById(R.id.tv_prices);
        // Only the price is waited for; the 60.0 passed to buy appears as ¥60.0 once the order has
        // loaded.
        assertTrue(AppHost.idleUntil(() -> "¥60.0".contentEquals(prices.getText())));

        ShopHost.click(a.findViewById(R.id.btn_bottom_right));
        Intent pay = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so a value of 2 proves that the
        // screen set it.
        assertEquals(2, pay.getIntExtra("type", 0));
        // The amount travels as the string 60.0, the double's own text, without the ¥ sign.
        assertEquals("60.0", pay.getStringExtra("data"));
    }
}
