/*
 * Checks the points mall. A fresh user sees 1200 points and at least three goods, and the first
 * good opens its detail. Exchanging good g2 for 300 points adds one record and leaves 900. The
 * goods list and the points load separately, so the waits cover both before anything is read.
 */
package com.norravex.bhs.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodActivityTest {

    @Test
    public void mallShowsPointsAndGoodsAndOpensDetail() throws Exception {
        AppHost.start();
        AppHost.login("13800000017");
        GoodActivity mall = Robolectric.buildActivity(GoodActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.rw_list);
        TextView points = mall.findViewById(R.id.tv_sore);
        // Items and points arrive separately, so the wait needs both before reading either.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() >= 3 && points.length() > 0));
        assertEquals("1200", points.getText().toString());

        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts GoodsDetailActivity, and nextStarted is expected to return it.
        GoodsDetailActivity detail = (GoodsDetailActivity) AppHost.nextStarted();
        assertTrue(AppHost.idleUntil(() -> "Helmet visor".contentEquals(
                ((TextView) detail.findViewById(R.id.tv_name)).getText())));
        // The price is shown as the point cost followed by a suffix.
        assertEquals("500积分", ((TextView) detail.findViewById(R.id.tv_new_price)).getText().toString());
    }

    @Test
    public void exchangeSpendsPointsAndShowsInRecords() throws Exception {
        AppHost.start();
        AppHost.login("13800000019");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("id", "g2")).setup().get();
        TextView mobile = detail.findViewById(R.id.tv_mobile);
        // The detail is loaded once the user's phone appears, and the buy button is clicked only
        // after that.
        assertTrue(AppHost.idleUntil(() -> "13800000019".contentEquals(mobile.getText())));
        detail.findViewById(R.id.tv_buy).performClick();
        assertTrue(AppHost.idleUntil(() -> detail.getString(R.string.convert_success).equals(ShadowToast.getTextOfLatestToast())));

        GoodsRecordListActivity records = Robolectric.buildActivity(GoodsRecordListActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        BaseQuickAdapter<OrderInfo, ?> adapter = (BaseQuickAdapter<OrderInfo, ?>) rows.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 1));
        assertEquals("Chain lube", adapter.getData().get(0).getRemark());
        // The record keeps the 300 points the exchange cost.
        assertEquals(300, adapter.getData().get(0).getIntergal());

        GoodActivity mall = Robolectric.buildActivity(GoodActivity.class).setup().get();
        TextView points = mall.findViewById(R.id.tv_sore);
        // 1200 at the start minus the 300 spent gives 900. This assumes the user starts at 1200,
        // like the fresh user in the first test.
        assertTrue(AppHost.idleUntil(() -> "900".contentEquals(points.getText())));
    }
}
