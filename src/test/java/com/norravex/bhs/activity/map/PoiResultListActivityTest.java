package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PoiResultListActivityTest {

    @Test
    public void navigatingToARowOpensTheAmapAppRoute() {
        Application app = MapHost.start();
        MapHost.installAmapApp(app);
        Robolectric.buildActivity(PoiAroundSearchActivity.class).setup().get()
                .onLocationChanged(MapHost.fix(31.23, 121.47, "Shanghai", "People Square"));
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(MapHost.poi("Charger 7", 31.24, 121.48, "7 Road"));
        // the extras PoiAroundSearchActivity passes for charging piles
        Intent intent = new Intent(app, PoiResultListActivity.class).putExtra("type", 6).putExtra("data", pois)
                .putExtra("personlat", 31.23).putExtra("personlon", 121.47);
        PoiResultListActivity list = Robolectric.buildActivity(PoiResultListActivity.class, intent).setup().get();
        assertEquals("充电桩", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString().startsWith("距我1."));

        MapHost.click(rows.getChildAt(0).findViewById(R.id.to_navi));
        Intent route = MapHost.nextWithData();
        assertEquals(MapHost.AMAP_APP, route.getPackage());
        assertEquals("amapuri://route/plan/?slat=31.230000&slon=121.470000&sname=起点&dlat=31.240000&dlon=121.480000&dname=Charger 7&dev=0&t=0",
                route.getData().toString());
    }
}
