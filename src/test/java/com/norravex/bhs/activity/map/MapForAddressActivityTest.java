package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norravex.bhs.R;
import com.norravex.bhs.event.AddressEvent;
import com.norravex.bhs.event.SearchResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapForAddressActivityTest {

    /** Stands for the report screen that waits for the picked address. */
    public static class Reporter {
        AddressEvent picked;

        @Subscribe
        public void on(AddressEvent e) {
            picked = e;
        }
    }

    @Test
    public void pickedAddressIsPostedToTheReportScreen() {
        MapHost.start();
        Reporter reporter = new Reporter();
        EventBus.getDefault().register(reporter);
        MapForAddressActivity screen = Robolectric.buildActivity(MapForAddressActivity.class).setup().get();
        // confirming before any position is known
        MapHost.click(screen.findViewById(R.id.right_side_title));
        assertEquals("需要获取具体的定位", ShadowToast.getTextOfLatestToast());

        screen.locationListener.onLocationChanged(MapHost.fix(31.23, 121.47, "Shanghai", "1 People Square"));
        TextView address = screen.findViewById(R.id.tv_address);
        assertEquals("1 People Square", address.getText().toString());
        // the map was moved: AMap reverse-geocodes the centre
        RegeocodeAddress found = new RegeocodeAddress();
        found.setCity("Shanghai");
        found.setFormatAddress("2 Nanjing East Road");
        screen.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(31.24, 121.48), 100, "autonavi"), found), 1000);
        assertEquals("2 Nanjing East Road", address.getText().toString());

        // the search screen, opened for the city, hands back a place
        MapHost.click(screen.findViewById(R.id.layout_address));
        assertEquals("Shanghai", MapHost.next(SearchActivity.class).getStringExtra("data"));
        EventBus.getDefault().post(new SearchResultEvent(MapHost.poi("Bund", 31.24, 121.49, "Zhongshan Road ")));
        assertEquals("Zhongshan Road Bund", address.getText().toString());

        MapHost.click(screen.findViewById(R.id.right_side_title));
        assertTrue(screen.isFinishing());
        assertEquals("Zhongshan Road Bund", reporter.picked.getAddress());
        assertEquals(31.24, reporter.picked.getLat(), 1e-9);
        assertEquals(121.49, reporter.picked.getLon(), 1e-9);
        EventBus.getDefault().unregister(reporter);
    }
}
