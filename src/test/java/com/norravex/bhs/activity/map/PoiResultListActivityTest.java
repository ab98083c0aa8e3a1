/*
 * Follows a charging-station search from the around-me screen to its result list and on to AMap.
 * The AMap app is installed before the screens are built. After the category switch, the bottom
 * bar opens the list. The first row's navigation button then starts an amapuri route intent from
 * the first fix to that row's place, with the place name encoded in the link.
 */
package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoiResultListActivityTest {

    @Test
    public void navigatingToARowOpensTheAmapAppRoute() {
        Application app = MapHost.start();
        MapHost.installAmapApp(app);
        PoiAroundSearchActivity around = Robolectric.buildActivity(PoiAroundSearchActivity.class).setup().get();
        TextView bottom = around.findViewById(R.id.tv_bottom);
        assertTrue(AppHost.idleUntil(() -> "查看附近停车场".contentEquals(bottom.getText())));
        // The tile switches the category, and the bar is relabelled only when that search ends,
        // hence the second wait.
        MapHost.click(around.findViewById(R.id.poisearch_shop));
        assertTrue(AppHost.idleUntil(() -> "查看附近充电桩".contentEquals(bottom.getText())));
        MapHost.click(bottom);
        PoiResultListActivity list = MapHost.open(PoiResultListActivity.class);
        assertEquals("充电桩", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // From 31.228468,121.478226 to 31.2299,121.4752 is about 0.159 km north and 0.288 km west,
        // so about 0.329 km, shown as 329 m.
        assertEquals("距我329米", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());

        MapHost.click(rows.getChildAt(0).findViewById(R.id.to_navi));
        Intent route = MapHost.nextWithData();
        assertEquals(MapHost.AMAP_APP, route.getPackage());
        // dname is the row's place name as percent-encoded UTF-8, and the coordinates have six
        // decimals.
        assertEquals("amapuri://route/plan/?slat=31.228468&slon=121.478226&sname=起点&dlat=31.229900&dlon=121.475200"
                + "&dname=%E4%BA%BA%E6%B0%91%E5%B9%BF%E5%9C%BA%E5%85%85%E7%94%B5%E6%A1%A9&dev=0&t=0", route.getData().toString());
    }
}
