/*
 * Walks one order through the order list. The row shows its service and shop, tapping it opens the
 * detail screen, its right button starts payment with the amount, and its left button cancels it.
 * The delete button that then appears removes the order from the store. A single bought order
 * keeps the list at exactly one row, so row 0 is that order.
 */
package com.norravex.bhs.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class OrderListActivityTest {

    @Test
    public void listsTheUsersOrderCancelsAndDeletesIt() {
        ShopHost.start();
        String id = ShopHost.buy("prod1", 199.0);
        Activity a = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The view lookup keeps the wait going while the first child does not yet hold the order
        // row's layout.
        assertTrue(AppHost.idleUntil(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tv_service_name) != null));
        View row = rv.getChildAt(0);
        assertEquals("Oil and filter change", ((TextView) row.findViewById(R.id.tv_service_name)).getText().toString());
        assertEquals("Harbour Road Service Centre", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());

        // Robolectric records each started intent and getNextStartedActivity takes the oldest one,
        // so each check reads the intent from the click just before it.
        ShopHost.click(row);
        Intent info = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(id, info.getStringExtra("data"));

        // Here the pay intent carries the amount 199.0 in data, the same form that
        // OrderInfoRenewActivity uses.
        ShopHost.click(row.findViewById(R.id.btn_right));
        Intent pay = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("199.0", pay.getStringExtra("data"));

        ShopHost.click(row.findViewById(R.id.btn_left));
        assertTrue(AppHost.idleUntil(() -> ShopHost.store.get("orders", id).get("state").getAsInt() == -200));
        // Row 0 is looked up again instead of reusing the earlier row view, and the wait ends only
        // once that view's delete button is visible.
        assertTrue(AppHost.idleUntil(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.btn_delete) != null
                && rv.getChildAt(0).findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE));
        ShopHost.click(rv.getChildAt(0).findViewById(R.id.btn_delete));
        // Deleting removes the order outright, so get returns null instead of a changed state.
        assertTrue(AppHost.idleUntil(() -> ShopHost.store.get("orders", id) == null));
    }
}
