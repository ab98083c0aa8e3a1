/*
 * Checks that FriendsFindActivity fills its rider list after the first location fix. Another rider
 * posts a Shanghai position, and the test user logs in with terms agreed, lazy init started and
 * both location permissions granted. The screen's private userArrayList is then read by reflection
 * and must get that rider first.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.model.User;
import com.norravex.bhs.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FriendsFindActivityTest {

    @Test
    public void firstFixLoadsTheRidersAround() throws Exception {
        JsonObject rider = Community.otherUser();
        // The rider's position is posted with their own token before my login, so it is already
        // stored when the screen searches.
        Community.post("user/location", rider.get("token").getAsString(), "{\"lat\":31.2310,\"lng\":121.4740,\"city\":\"Shanghai\"}");
        Community.login();
        PrefUtils.getSingleton().set("ProtocalTag", true);
        MyApplication.getMyApplication().lazyInitStart();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FriendsFindActivity screen = Robolectric.buildActivity(FriendsFindActivity.class).setup().get();

        // The field is private, so reflection reads the List the activity holds; polling it only
        // sees updates while the activity keeps filling that same instance.
        Field f = FriendsFindActivity.class.getDeclaredField("userArrayList");
        f.setAccessible(true);
        List<User> riders = (List<User>) f.get(screen);
        assertTrue(AppHost.idleUntil(() -> !riders.isEmpty())); // after the phone's first GPS fix
        // Only the first entry is checked, so the rider must sort ahead of any other riders.
        assertEquals(rider.get("userId").getAsLong(), riders.get(0).getUserId().longValue());
    }
}
