/*
 * Checks the second-hand page of the car-fans tab. Another rider posts one plain ride (type 0) and
 * one sale (type 2, with a moto_price in its extension). The page must list only type-2 posts, the
 * sale first, and tapping the sale's row must open SecondBikeDetailActivity with the sale's event
 * id.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.secondbike.SecondBikeDetailActivity;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.ui.Community;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindFragment4Test {

    @Test
    public void secondHandPageListsOnlyBikesForSaleAndOpensOne() throws Exception {
        String rider = Community.otherUser().get("token").getAsString();
        Community.post("events/add", rider, "{\"type\":0,\"content\":\"Just a ride\",\"lat\":31.2,\"lng\":121.4}");
        // The extension field is itself a JSON string, so its quotes are escaped twice: once for
        // the outer JSON and once more for the Java literal.
        Community.post("events/add", rider, "{\"type\":2,\"content\":\"Selling my tourer\",\"lat\":31.2,\"lng\":121.4,"
                + "\"extension\":\"{\\\"moto_price\\\":\\\"2.8\\\"}\"}");
        Community.login();
        FindFragment4 page = CarFans.open(4, FindFragment4.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() > 0));
        // Every listed post must be of type 2, so the ride posted first fails this loop if the
        // page shows it.
        for (Object listed : adapter.getData()) assertEquals(2, ((Events) listed).getType());
        Events bike = (Events) adapter.getData().get(0);
        assertEquals("Selling my tourer", bike.getContent());

        Community.layout(list);
        // The first post sits right after the header rows, which is why the header count is used
        // as its position.
        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();
        Intent open = Community.started(SecondBikeDetailActivity.class);
        assertEquals(bike.getId().longValue(), open.getLongExtra("event_id", 0));
    }
}
