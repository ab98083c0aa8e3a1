package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NaviToShopActivityTest {

    @Test
    public void bookedShopIsShownAndNavigatedToInTheAmapApp() {
        Application app = MapHost.start();
        // the user's position, as the around-me screen stores it on its first fix
        Robolectric.buildActivity(PoiAroundSearchActivity.class).setup().get()
                .onLocationChanged(MapHost.fix(31.23, 121.47, "Shanghai", "People Square"));
        // the extras BookRecordListFragment passes for a booking
        Intent intent = new Intent(app, NaviToShopActivity.class).putExtra("lat", 31.24).putExtra("lon", 121.48)
                .putExtra("shopName", "Speedy Auto");
        NaviToShopActivity screen = Robolectric.buildActivity(NaviToShopActivity.class, intent).setup().get();
        assertEquals("Speedy Auto", ((TextView) screen.findViewById(R.id.tv_shopname)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.poisearch_distance)).getText().length() > 0);
        RegeocodeAddress found = new RegeocodeAddress();
        found.setFormatAddress("9 Shop Road");
        screen.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(31.24, 121.48), 100, "autonavi"), found), 1000);
        assertEquals("9 Shop Road", ((TextView) screen.findViewById(R.id.poisearch_address)).getText().toString());

        MapHost.click(screen.findViewById(R.id.navigation));
        assertEquals("您需要下载安装“高德地图”才能使用导航功能。", ShadowToast.getTextOfLatestToast());

        MapHost.installAmapApp(app);
        MapHost.click(screen.findViewById(R.id.navigation));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        MapHost.click(MapHost.withText(dialog.getWindow().getDecorView(), "确认"));
        Intent route = MapHost.nextWithData();
        assertEquals(MapHost.AMAP_APP, route.getPackage());
        assertTrue(route.getData().toString().contains("slat=31.230000&slon=121.470000&sname=起点&dlat=31.240000&dlon=121.480000"));
    }
}
