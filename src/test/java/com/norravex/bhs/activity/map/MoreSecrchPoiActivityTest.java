package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MoreSecrchPoiActivityTest {

    @Test
    public void categoriesOpenTheSearchOrSwitchTheMapScreen() throws Exception {
        MapHost.start();
        PoiAroundSearchActivity around = Robolectric.buildActivity(PoiAroundSearchActivity.class).setup().get();
        around.onLocationChanged(MapHost.fix(31.23, 121.47, "Shanghai", "People Square"));
        MapHost.click(around.findViewById(R.id.poisearch_more));
        MoreSecrchPoiActivity more = MapHost.open(MoreSecrchPoiActivity.class);

        MapHost.click(more.findViewById(R.id.tv_hotel));
        Intent search = MapHost.next(SearchPoiArroundActivity.class);
        assertEquals("酒店", search.getStringExtra("data"));
        assertEquals(10, search.getIntExtra("type", -1));

        // an empty keyword opens nothing
        MapHost.click(more.findViewById(R.id.tv_search));
        assertEquals(null, MapHost.next(SearchPoiArroundActivity.class));

        // gas station goes back to the map screen, which searches gas stations
        MapHost.click(more.findViewById(R.id.poisearch_gasstation));
        assertTrue(more.isFinishing());
        around.onPoiSearched(MapHost.result("加油站", MapHost.poi("Station 1", 31.232, 121.472, "2 Road")), 1000);
        assertEquals("查看附近加油站", ((TextView) around.findViewById(R.id.tv_bottom)).getText().toString());
    }
}
