/*
 * Checks the renewal screen. It shows the owner and plate from the RenewInfoBeans it is given, and
 * its pay button opens the payment screen with that order's id and paid amount.
 */
package com.norravex.bhs.activity.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.activity.shopservice.ShopHost;
import com.norravex.bhs.beans.RenewInfoBeans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RenewIcbActivityTest {

    @Test
    public void showsRenewalAndPaysIt() {
        ShopHost.start();
        RenewInfoBeans renew = new RenewInfoBeans();
        // The order id comes from a real purchase of "prod2" at 60.0, so the payment screen gets
        // an id the shop knows.
        renew.setOrderId(ShopHost.buy("prod2", 60.0));
        renew.setOwnerName("Ann");
        renew.setPlateNumber("GA-12345");
        renew.setCardNumber("440100199001011234");
        renew.setPaidAmount(60.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenewIcbActivity.class);
        intent.putExtra("data", renew);
        RenewIcbActivity a = Robolectric.buildActivity(RenewIcbActivity.class, intent).setup().get();
        assertEquals("Ann", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("GA-12345", ((TextView) a.findViewById(R.id.tv_car_plate)).getText().toString());

        ShopHost.click(a.findViewById(R.id.btn_pay));
        Intent pay = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(renew.getOrderId(), pay.getStringExtra("id"));
        // The amount is passed as a string; 60.0 becomes "60.0", as Double.toString writes it.
        assertEquals("60.0", pay.getStringExtra("data"));
    }
}
