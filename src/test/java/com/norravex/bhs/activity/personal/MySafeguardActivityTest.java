/*
 * Checks the safeguard list screen for one vehicle identification number, passed as the "data"
 * extra. The list must show the car's header row and its card row, and tapping the card must open
 * the detail screen carrying that card.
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
import com.norravex.bhs.beans.CardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MySafeguardActivityTest {

    @Test
    public void showsTheCarsSafeguardCardsAndOpensOne() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySafeguardActivity.class);
        intent.putExtra("data", "LSVTEST0000000001");
        MySafeguardActivity a = Robolectric.buildActivity(MySafeguardActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rw_mysafeguard);
        // The car header row sits at position 0 and the card row at 1; the wait also requires the
        // card row's tv_info so the second row has been bound, not just created.
        assertTrue(AppHost.idleUntil(() -> rv.getChildCount() == 2 && rv.getChildAt(1).findViewById(R.id.tv_info) != null));
        assertEquals("GA-12345", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("Tyre", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_info)).getText().toString());

        // The started intent must target the detail screen with the tapped CardInfo, id "g1", as
        // its "data" extra.
        ShopHost.click(rv.getChildAt(1));
        Intent detail = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(MySafeguardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", ((CardInfo) detail.getSerializableExtra("data")).getId());
    }
}
