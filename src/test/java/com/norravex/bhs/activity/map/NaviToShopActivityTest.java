/*
 * Checks the booking navigation screen. It shows the shop name passed in, a distance from the
 * stored user location to the shop's coordinates, and an address that is filled in later. Its
 * navigation button toasts while the AMap app is missing. Once the app is installed, the button
 * asks for confirmation and then starts an amapuri route from the user's position to the shop. The
 * around-me screen is built first only so that the user location is set before this screen reads
 * it.
 */
package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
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
        // the user's position, as the around-me screen stores it on its first fix from the phone's GPS
        Robolectric.buildActivity(PoiAroundSearchActivity.class).setup();
        // The stored latitude stays 0 until the first fix is kept, and the distance label needs
        // it.
        assertTrue(AppHost.idleUntil(() -> AichebaoApplication.getUserLocation().getLat() != 0));
        // the extras BookRecordListFragment passes for a booking, the shop where the stand-in's
        // 黄浦区交通队 is
        Intent intent = new Intent(app, NaviToShopActivity.class).putExtra("lat", 31.2343).putExtra("lon", 121.4867)
                .putExtra("shopName", "Speedy Auto");
        NaviToShopActivity screen = Robolectric.buildActivity(NaviToShopActivity.class, intent).setup().get();
        assertEquals("Speedy Auto", ((TextView) screen.findViewById(R.id.tv_shopname)).getText().toString());
        // From the fix 31.228468,121.478226 to 31.2343,121.4867 is about 0.65 km north and 0.80 km
        // east, so about 1.03 km, which is shown as 1 km.
        assertEquals("1公里", ((TextView) screen.findViewById(R.id.poisearch_distance)).getText().toString());
        TextView address = screen.findViewById(R.id.poisearch_address);
        // The address comes from a later lookup, so it is polled rather than read right after
        // setup.
        assertTrue(AppHost.idleUntil(() -> "上海市黄浦区福州路185号".contentEquals(address.getText())));

        MapHost.click(screen.findViewById(R.id.navigation));
        assertEquals("您需要下载安装“高德地图”才能使用导航功能。", ShadowToast.getTextOfLatestToast());

        MapHost.installAmapApp(app);
        MapHost.click(screen.findViewById(R.id.navigation));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The confirm button is found by its shown text under the dialog's decor view, and then
        // clicked.
        MapHost.click(MapHost.withText(dialog.getWindow().getDecorView(), "确认"));
        Intent route = MapHost.nextWithData();
        assertEquals(MapHost.AMAP_APP, route.getPackage());
        // The start is the stored fix and the end is the intent extras, both written with six
        // decimals.
        assertTrue(route.getData().toString().contains("slat=31.228468&slon=121.478226&sname=起点&dlat=31.234300&dlon=121.486700"));
    }
}
