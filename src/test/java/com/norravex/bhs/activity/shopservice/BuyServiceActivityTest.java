/*
 * Checks the purchase form for a shop service. buyIntent builds the launch intent and is shared
 * with other tests. The first test submits and expects an unpaid order to be saved and the payment
 * screen to open with its id and price. The second sets ACBProduct and expects a too-short phone
 * number to be refused with no order saved.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyServiceActivityTest {

    /**
     * Extras carry the shop, the product, the price as a double and the car id from ShopHost.car;
     * CouponListActivityTest reuses this.
     */
    static Intent buyIntent(String productId, double price) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BuyServiceActivity.class);
        i.putExtra("shopID", "shop1");
        i.putExtra("productId", productId);
        i.putExtra("payPrices", price);
        i.putExtra("vehicleId ", ShopHost.car.get("id").getAsString());
        i.putExtra("servicename", "Oil and filter change");
        return i;
    }

    @Test
    public void submitSavesUnpaidOrderAndOpensPayment() {
        ShopHost.start();
        BuyServiceActivity a = Robolectric.buildActivity(BuyServiceActivity.class, buyIntent("prod1", 199.0)).setup().get();
        // The double 199.0 is shown in its default string form, with one decimal.
        assertEquals("¥199.0", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());

        ShopHost.click(a.findViewById(R.id.btn_commit));
        // Payment opens only after the order is saved asynchronously, so the test waits for a
        // started activity.
        assertTrue(AppHost.idleUntil(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null));
        Intent pay = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = ShopHost.orders().get(0);
        assertEquals(order.get("id").getAsString(), pay.getStringExtra("id"));
        // The price reaches PayActivity as the string 199.0 under data.
        assertEquals("199.0", pay.getStringExtra("data"));
        // State 0 marks the new order as not yet paid, and the plate comes from the bound car.
        assertEquals(0, order.get("state").getAsInt());
        assertEquals("GA-12345", order.get("plateNumber").getAsString());
    }

    @Test
    public void deliveryOrderNeedsElevenDigitPhone() {
        ShopHost.start();
        Intent i = buyIntent("prod1", 199.0);
        // ACBProduct 1 brings in the name and phone fields that the submit then checks.
        i.putExtra("ACBProduct", "1");
        BuyServiceActivity a = Robolectric.buildActivity(BuyServiceActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.nameEt)).setText("Ann");
        ((EditText) a.findViewById(R.id.mobileEt)).setText("12345");
        ShopHost.click(a.findViewById(R.id.btn_commit));
        // Gives any submit work time to run, so an empty order list means none was made.
        AppHost.run(300);
        // Five digits fail the eleven-digit rule, shown with this localized toast.
        assertEquals(NowLanguage.getLanguageString("a_my_setting_order_service_tips22"), ShadowToast.getTextOfLatestToast());
        assertTrue(ShopHost.orders().isEmpty());
    }
}
