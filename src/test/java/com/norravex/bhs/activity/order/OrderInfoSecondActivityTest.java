/*
 * Loads an order into the second detail screen and checks its number, title and price against the
 * stored order. It then cancels the order with the left button and waits for the stored state to
 * change.
 */
package com.norravex.bhs.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.shopservice.ShopHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoSecondActivityTest {

    @Test
    public void showsOrderAndCancelsIt() {
        ShopHost.start();
        String id = ShopHost.buy("prod2", 60.0);
        // This JsonObject is taken before the screen runs and is read again at the end, so the
        // state check relies on the cancel changing this same stored object rather than replacing
        // it.
        JsonObject order = ShopHost.store.get("orders", id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoSecondActivity.class);
        intent.putExtra("data", id);
        OrderInfoSecondActivity a = Robolectric.buildActivity(OrderInfoSecondActivity.class, intent).setup().get();
        TextView number = a.findViewById(R.id.tv_order_id);
        // The generated order number is not known ahead of time, so it is read from the store and
        // compared with the label.
        assertTrue(AppHost.idleUntil(() -> order.get("number").getAsString().contentEquals(number.getText())));
        assertEquals("Full car wash", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥60.0", ((TextView) a.findViewById(R.id.tv_prices)).getText().toString());

        ShopHost.click(a.findViewById(R.id.btn_bottom_left));
        // -200 is the same state the other cancel tests in this package wait for.
        assertTrue(AppHost.idleUntil(() -> order.get("state").getAsInt() == -200));
    }
}
