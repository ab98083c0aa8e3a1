package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoiAroundSearchActivityTest {

    @Test
    public void firstFixFindsParkingAndListsIt() throws Exception {
        Application app = MapHost.start();
        // the intent Reveal.startSearchArroudActivity builds
        PoiAroundSearchActivity screen = Robolectric.buildActivity(PoiAroundSearchActivity.class,
                new Intent(app, PoiAroundSearchActivity.class)).setup().get();

        screen.onLocationChanged(MapHost.fix(31.23, 121.47, "Shanghai", "People Square"));
        assertEquals("Shanghai", AichebaoApplication.getUserLocation().getCity());
        screen.onPoiSearched(MapHost.result("停车场", MapHost.poi("Lot A", 31.231, 121.471, "1 Nanjing Road")), 1000);
        TextView bottom = screen.findViewById(R.id.tv_bottom);
        assertEquals("查看附近停车场", bottom.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.poisearch_result).getVisibility());

        MapHost.click(bottom);
        PoiResultListActivity list = MapHost.open(PoiResultListActivity.class);
        assertEquals("停车场", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals("Lot A", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void categoryBeforeAnyFixAsksForLocation() {
        MapHost.start();
        PoiAroundSearchActivity screen = Robolectric.buildActivity(PoiAroundSearchActivity.class).setup().get();
        MapHost.click(screen.findViewById(R.id.poisearch_gasstation));
        assertEquals("需要当前定位信息，请打开定位权限", ShadowToast.getTextOfLatestToast());
        screen.onPoiSearched(null, 1802);
        assertEquals("对不起，没有搜索到相关数据", ShadowToast.getTextOfLatestToast());
    }
}
