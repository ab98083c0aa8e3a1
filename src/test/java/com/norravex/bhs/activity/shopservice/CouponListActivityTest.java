/*
 * Checks that a followed coupon lowers a purchase. cp1 is followed through the coupons API and
 * picked in CouponListActivity, which is opened from the purchase form. The saved order then
 * carries the reduced amount, and the follow is marked used.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.network.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @Test
    public void pickedCouponLowersThePriceOfTheOrder() {
        ShopHost.start();
        // Follows cp1 directly by blocking on the first emission, so the list has a coupon to
        // offer.
        assertTrue(RetrofitHelper.getCouponsApi().isFollowSuccess("cp1").blockingFirst().isStatus());
        BuyServiceActivity buy = Robolectric.buildActivity(BuyServiceActivity.class,
                BuyServiceActivityTest.buyIntent("prod1", 199.0)).setup().get();
        ShopHost.click(buy.findViewById(R.id.coupon_layout));
        Intent pick = Shadows.shadowOf(buy).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), pick.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(CouponListActivity.class, pick).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Only the followed coupon is listed.
        assertTrue(AppHost.idleUntil(() -> rv.getChildCount() == 1));
        ShopHost.click(rv.getChildAt(0));
        // Picking a row sets a result and finishes at once.
        assertTrue(list.isFinishing());
        // Delivers the coupon list's result intent back to the purchase form for the same request.
        Shadows.shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(list).getResultIntent());
        // 199.0 less the picked coupon's discount of 30 gives ¥169.0.
        assertTrue(((TextView) buy.findViewById(R.id.tv_pay_money)).getText().toString().endsWith("¥169.0"));

        ShopHost.click(buy.findViewById(R.id.btn_commit));
        assertTrue(AppHost.idleUntil(() -> !ShopHost.orders().isEmpty()));
        JsonObject order = ShopHost.orders().get(0);
        // The saved amount is the reduced price, compared within 0.001.
        assertEquals(169.0, order.get("amount").getAsDouble(), 0.001);
        // Submitting the order marks the coupon follow as used.
        assertTrue(ShopHost.mine("couponFollows").get(0).get("used").getAsBoolean());
    }
}
