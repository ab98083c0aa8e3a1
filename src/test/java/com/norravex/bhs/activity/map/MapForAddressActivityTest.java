package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapForAddressActivityTest {

    /**
     * The phone's GPS fix reaches the screen through the app's AMapLocationClient, but carries no
     * address or city here (they need AMap's location server), and the map, which does not draw
     * under Robolectric, never ends the camera move whose end reverse-geocodes the fix. A place
     * picked on the search comes back in the rescue and report tests.
     */
    @Test
    public void fixWithoutAddressOffersNeitherAnAddressNorTheSearch() {
        MapHost.start();
        MapForAddressActivity screen = Robolectric.buildActivity(MapForAddressActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> !screen.isFirstLoc));
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());

        MapHost.click(screen.findViewById(R.id.right_side_title));
        assertEquals("需要获取具体的定位", ShadowToast.getTextOfLatestToast());
        MapHost.click(screen.findViewById(R.id.layout_address));
        assertEquals("需要获取当前定位", ShadowToast.getTextOfLatestToast());
        assertNull(MapHost.next(SearchActivity.class));
    }
}
