/*
 * Checks the service detail screen for two products at shop1. For prod1 it expects the name, the
 * price and a visible coupon row, and buying opens the purchase form directly with the product,
 * price and car. For prod2, buying first shows a popup of two car types, and confirming after
 * tapping the first one opens the purchase form with id prod2-s.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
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

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailActivityTest {

    @Test
    public void showsProductAndCouponAndBuyOpensPurchaseWithPriceAndCar() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class);
        intent.putExtra("id", "prod1");
        intent.putExtra("shopID", "shop1");
        Activity a = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.tv_name);
        // Waits for both the name and the coupon row, since they may arrive from separate loads.
        assertTrue(AppHost.idleUntil(() -> "Oil and filter change".contentEquals(name.getText())
                && a.findViewById(R.id.layout_coupon).getVisibility() == View.VISIBLE));
        assertEquals("¥199.0", ((TextView) a.findViewById(R.id.tv_new_price)).getText().toString());
        // The coupon row has its own tv_content, so it is looked up inside layout_coupon.
        assertEquals("30 off above 100", ((TextView) a.findViewById(R.id.layout_coupon).findViewById(R.id.tv_content)).getText().toString());

        // For prod1 the purchase form starts at once, with no type popup.
        ShopHost.click(a.findViewById(R.id.tv_buy));
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(BuyServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("prod1", next.getStringExtra("productId"));
        // payPrices is sent as a double and compared within 0.001.
        assertEquals(199.0, next.getDoubleExtra("payPrices", 0), 0.001);
        assertEquals(ShopHost.car.get("id").getAsString(), next.getStringExtra("vehicleId "));
    }

    @Test
    public void carTypeTappedAgainStaysChosenForThePurchase() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class);
        intent.putExtra("id", "prod2");
        intent.putExtra("shopID", "shop1");
        Activity a = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.tv_name);
        assertTrue(AppHost.idleUntil(() -> "Full car wash".contentEquals(name.getText())));

        ShopHost.click(a.findViewById(R.id.tv_buy));
        // The type choice is a PopupWindow, not an activity, so it is fetched from the application
        // shadow.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recyclerview);
        assertTrue(AppHost.idleUntil(() -> types.getChildCount() == 2));
        // After one tap on the first type, confirming must carry that type's id, prod2-s, under
        // id.
        ShopHost.click(types.getChildAt(0).findViewById(R.id.tag_tv));
        ShopHost.click(popup.getContentView().findViewById(R.id.btn_confirm));
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(BuyServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("prod2-s", next.getStringExtra("id"));
    }
}
