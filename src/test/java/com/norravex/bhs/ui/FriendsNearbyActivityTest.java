/*
 * Walks FriendsNearbyActivity through sharing and hiding. A rider posts a Shanghai position, the
 * test sets my own location close by, and a pull to refresh lists the rider first with a distance
 * in km. After the rider posts status 1 to friends/status, a second refresh no longer lists them.
 * Finally, the toolbar share action and its sheet's open button set the hidden field of my stored
 * user record to "1".
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.model.NearbyUser;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class FriendsNearbyActivityTest {

    @Test
    public void nearbyListShowsARiderWhoSharedTheirLocationUntilTheyHide() throws Exception {
        JsonObject rider = Community.otherUser();
        String riderToken = rider.get("token").getAsString();
        // Kept as a Long so the later equals checks compare boxed values with getUserId; comparing
        // with == would test identity instead.
        Long riderId = rider.get("userId").getAsLong();
        Community.post("user/location", riderToken, "{\"lat\":31.2310,\"lng\":121.4740,\"city\":\"Shanghai\"}");
        Community.login();
        // the position the app's location listener saves once it has a fix
        UserLocation here = new UserLocation();
        here.setLat(new BigDecimal("31.2304"));
        here.setLng(new BigDecimal("121.4737"));
        // 31.2304,121.4737 is about 70 m from the rider's 31.2310,121.4740, yet the distance text
        // is still expected to end in km.
        AichebaoApplication.setUserLocation(here);

        FriendsNearbyActivity nearby = Robolectric.buildActivity(FriendsNearbyActivity.class).setup().get();
        RecyclerView list = nearby.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list loads on a pull to refresh, and idleUntil waits for the rows it brings.
        Community.pullToRefresh(nearby.findViewById(R.id.refreshLayout));
        assertTrue(AppHost.idleUntil(() -> !rows.getData().isEmpty()));
        NearbyUser first = (NearbyUser) rows.getData().get(0);
        assertEquals(riderId, first.getUserId());
        assertTrue(first.getDistance().endsWith("km"));

        Community.post("friends/status", riderToken, "{\"status\":\"1\"}");
        // AppHost.run(1500) lets time pass between the status change and the second refresh.
        AppHost.run(1500);
        Community.pullToRefresh(nearby.findViewById(R.id.refreshLayout));
        // The wait ends once the rider no longer heads the list; the loop after it then checks
        // that no row at all belongs to the rider.
        assertTrue(AppHost.idleUntil(() -> rows.getData().isEmpty() || !riderId.equals(((NearbyUser) rows.getData().get(0)).getUserId())));
        for (Object o : rows.getData()) assertFalse(riderId.equals(((NearbyUser) o).getUserId()));

        // and I hide myself through the toolbar menu and the confirmation sheet
        Toolbar toolbar = nearby.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        // The share action opens a dialog; getLatestDialog picks the most recently shown one,
        // whose openTv button is pressed.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.openTv).performClick();
        String me = String.valueOf(AichebaoApplication.getLoginUser().getUserId());
        // Success is read from the StandIn store's users record for my id, where hidden must be
        // the string "1".
        assertTrue(AppHost.idleUntil(() -> "1".equals(Store.str(StandIn.start().store.get("users", me), "hidden"))));
    }
}
