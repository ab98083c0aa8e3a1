package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchPoiArroundActivityTest {

    @Test
    public void searchesTheCategoryNearTheFirstFix() throws Exception {
        Application app = MapHost.start();
        // as MoreSecrchPoiActivity opens it for "food"
        Intent intent = new Intent(app, SearchPoiArroundActivity.class).putExtra("data", "美食").putExtra("type", 8);
        SearchPoiArroundActivity screen = Robolectric.buildActivity(SearchPoiArroundActivity.class, intent).setup().get();
        screen.onLocationChanged(MapHost.fix(31.23, 121.47, "Shanghai", "People Square"));
        assertEquals("美食", ((EditText) screen.findViewById(R.id.poisearch_search_et)).getText().toString());

        screen.onPoiSearched(MapHost.result("美食", MapHost.poi("Noodle House", 31.233, 121.473, "3 Road")), 1000);
        TextView bottom = screen.findViewById(R.id.tv_bottom);
        assertEquals("查找附近美食", bottom.getText().toString());
        MapHost.click(bottom);
        PoiResultListActivity list = MapHost.open(PoiResultListActivity.class);
        assertEquals("美食", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());

        // navigation before any marker is chosen
        MapHost.click(screen.findViewById(R.id.navigation));
        assertEquals("需要当前定位信息，请打开定位权限", ShadowToast.getTextOfLatestToast());
    }
}
