/*
 * Builds the pay result screen with type 0, a consumption code and order id 7. It checks that the
 * code row is visible and shows the code, and that the detail link opens OrderInfoActivity for
 * order 7 and finishes this screen.
 */
package com.norravex.bhs.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.order.OrderInfoActivity;
import com.norravex.bhs.activity.shopservice.ShopHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    @Test
    public void showsConsumptionCodeAndOpensTheOrder() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class);
        // Type 0 is the only case tested, and for it the code layout must be visible.
        intent.putExtra("type", 0);
        intent.putExtra("code", "AB12CD34");
        intent.putExtra("data", "7");
        PayResultActivity a = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.pay_result_code_layout).getVisibility());
        // Only the end of the label is compared, so any prefix before the code does not matter.
        assertTrue(((TextView) a.findViewById(R.id.pay_result_code)).getText().toString().endsWith("AB12CD34"));

        ShopHost.click(a.findViewById(R.id.pay_result_detail));
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        // The data value passes unchanged from this screen's own data extra to the detail intent.
        assertEquals("7", next.getStringExtra("data"));
        assertTrue(a.isFinishing());
    }
}
