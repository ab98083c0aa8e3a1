/*
 * Checks that points spent in the mall and points spent on a coupon come from one balance. A mall
 * exchange of goods g2 first lowers the balance. The service detail for prod1 then opens the
 * coupon popup, which shows the lowered balance. Claiming the second coupon closes the popup and
 * records a follow of cp2, and a new mall screen shows the balance lowered again.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.mall.GoodActivity;
import com.norravex.bhs.activity.mall.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponPopupWindowActivityTest {

    @Test
    public void exchangingPointsClaimsTheCouponFromTheBalanceTheMallSpends() {
        ShopHost.start();
        // 300 of the user's 1200 points exchanged in the mall first
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", "g2")).setup().get();
        // A filled tv_mobile shows the goods detail has loaded before buying.
        assertTrue(AppHost.idleUntil(() -> ((TextView) goods.findViewById(R.id.tv_mobile)).length() > 0));
        ShopHost.click(goods.findViewById(R.id.tv_buy));
        // Waits for the success toast so the balance is already lowered when the popup loads.
        assertTrue(AppHost.idleUntil(() -> goods.getString(R.string.convert_success).equals(ShadowToast.getTextOfLatestToast())));

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ServiceDetailActivity.class);
        intent.putExtra("id", "prod1");
        intent.putExtra("shopID", "shop1");
        Activity detail = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        // isShown needs the coupon row and its parents to be visible, which happens after the
        // detail loads.
        assertTrue(AppHost.idleUntil(() -> detail.findViewById(R.id.layout_coupon).isShown()));
        ShopHost.click(detail.findViewById(R.id.layout_coupon));
        Intent popup = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponPopupWindowActivity.class.getName(), popup.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(CouponPopupWindowActivity.class, popup).setup().get();
        // 1200 less the 300 spent in the mall leaves 900.
        assertTrue(AppHost.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_score)).getText().toString().endsWith("900")));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Scrolling makes sure the second row is laid out and has a view holder.
        rv.scrollToPosition(1);
        assertTrue(AppHost.idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null));
        ShopHost.click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_coupon));
        assertTrue(AppHost.idleUntil(a::isFinishing));
        assertEquals("cp2", ShopHost.mine("couponFollows").get(0).get("couponId").getAsString());
        GoodActivity mall = Robolectric.buildActivity(GoodActivity.class).setup().get();
        // 900 less the 200 taken by cp2 leaves 700, read fresh by a newly built mall screen.
        assertTrue(AppHost.idleUntil(() -> "700".contentEquals(((TextView) mall.findViewById(R.id.tv_sore)).getText())));
    }
}
