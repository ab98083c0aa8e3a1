package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CouponPopupWindowActivityTest {

    @Test
    public void exchangingPointsClaimsTheCoupon() {
        ShopHost.start();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ServiceDetailActivity.class);
        intent.putExtra("id", "prod1");
        intent.putExtra("shopID", "shop1");
        Activity detail = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> detail.findViewById(R.id.layout_coupon).isShown()));
        ShopHost.click(detail.findViewById(R.id.layout_coupon));
        Intent popup = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponPopupWindowActivity.class.getName(), popup.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(CouponPopupWindowActivity.class, popup).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.tv_score)).getText().toString().endsWith("300"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        rv.scrollToPosition(1);
        assertTrue(AppHost.idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null));
        ShopHost.click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_coupon));
        assertTrue(AppHost.idleUntil(a::isFinishing));
        assertEquals("cp2", ShopHost.mine("couponFollows").get(0).get("couponId").getAsString());
        assertEquals(100, ShopHost.user.get("score").getAsInt());
    }
}
