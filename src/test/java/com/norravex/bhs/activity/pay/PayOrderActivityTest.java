/*
 * Opens the post-payment screen and checks that the order detail link launches
 * OrderInfoSecondActivity for the order and closes this screen.
 */
package com.norravex.bhs.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.order.OrderInfoSecondActivity;
import com.norravex.bhs.activity.shopservice.ShopHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {

    @Test
    public void orderDetailOpensTheOrder() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class);
        // The id extra holds a whole address, and the order id 5 is taken from its orderId query
        // parameter, as the data extra below shows.
        intent.putExtra("id", "https://pay.example/done?orderId=5");
        PayOrderActivity a = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        ShopHost.click(a.findViewById(R.id.tv_order_detail));
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfoSecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("data"));
        // isFinishing shows that the screen called finish after starting the detail screen.
        assertTrue(a.isFinishing());
    }
}
