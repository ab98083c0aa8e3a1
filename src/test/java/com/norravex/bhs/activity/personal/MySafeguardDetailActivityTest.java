/*
 * Checks the safeguard detail screen for one card: its services list and the card number shown in
 * the title. The card is fetched through the same order API as the list screen uses, so the test
 * needs no hand-built bean.
 */
package com.norravex.bhs.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.shopservice.ShopHost;
import com.norravex.bhs.beans.MySafeInfo;
import com.norravex.bhs.network.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySafeguardDetailActivityTest {

    @Test
    public void showsTheCardsServicesAndNumber() {
        ShopHost.start();
        // Takes the first car returned by getMyGuard and, below, that car's first security card as
        // the screen's "data" extra.
        MySafeInfo car = RetrofitHelper.getOrderApi().getMyGuard().blockingFirst().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySafeguardDetailActivity.class);
        intent.putExtra("data", car.getSecurity().get(0));
        MySafeguardDetailActivity a = Robolectric.buildActivity(MySafeguardDetailActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rw_info);
        // Two service rows are expected; the first one's tv_text is checked below.
        assertTrue(AppHost.idleUntil(() -> rv.getChildCount() == 2));
        assertEquals("Tyre repair", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        // Only the title's ending is checked, so any prefix before "No:" may change without
        // failing the test.
        assertTrue(((TextView) a.findViewById(R.id.tv_title)).getText().toString().endsWith("No:TG-0001"));
    }
}
