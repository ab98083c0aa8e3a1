/*
 * Checks the category search map screen opened with keyword and type extras. Before any fix, the
 * navigation button toasts a request for location. After the first fix, the keyword field holds
 * the passed keyword and the bottom bar opens a list of the matching places. A new keyword sent
 * with the search button finds nothing and toasts that.
 */
package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchPoiArroundActivityTest {

    @Test
    public void searchesTheCategoryAroundTheFirstFixAndSaysWhenNothingMatches() throws Exception {
        Application app = MapHost.start();
        // as MoreSecrchPoiActivity opens it for "food"
        Intent intent = new Intent(app, SearchPoiArroundActivity.class).putExtra("data", "美食").putExtra("type", 8);
        SearchPoiArroundActivity screen = Robolectric.buildActivity(SearchPoiArroundActivity.class, intent).setup().get();
        // navigation before any marker is chosen
        MapHost.click(screen.findViewById(R.id.navigation));
        // The click comes straight after setup, before the first fix has arrived.
        assertEquals("需要当前定位信息，请打开定位权限", ShadowToast.getTextOfLatestToast());

        TextView bottom = screen.findViewById(R.id.tv_bottom);
        assertTrue(AppHost.idleUntil(() -> "查找附近美食".contentEquals(bottom.getText())));
        EditText keyword = screen.findViewById(R.id.poisearch_search_et);
        // The data extra prefills the search field.
        assertEquals("美食", keyword.getText().toString());
        MapHost.click(bottom);
        PoiResultListActivity list = MapHost.open(PoiResultListActivity.class);
        assertEquals("美食", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The two seeded food places, read top down.
        assertEquals(Arrays.asList("老城厢美食馆", "南京路步行街小吃城"), MapHost.rowNames(list));

        keyword.setText("博物馆");
        // The search button searches the field's current text, not the keyword extra.
        MapHost.click(screen.findViewById(R.id.tv_search));
        assertTrue(AppHost.idleUntil(() -> "对不起，没有搜索到相关数据".equals(ShadowToast.getTextOfLatestToast())));
    }
}
