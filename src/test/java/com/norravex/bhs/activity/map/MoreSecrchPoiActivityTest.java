/*
 * Drives the more-categories screen from the around-me map screen. After the first location fix
 * labels the bottom bar, the more button opens MoreSecrchPoiActivity. Its hotel tile starts
 * SearchPoiArroundActivity with a keyword and a type extra, and its search button with an empty
 * keyword starts nothing. Its gas station tile finishes it, and the map screen then searches gas
 * stations. Started intents are read from one queue in order, so each next call also drops any
 * earlier intents of other classes.
 */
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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoreSecrchPoiActivityTest {

    @Test
    public void categoriesOpenTheSearchOrSwitchTheMapScreen() throws Exception {
        MapHost.start();
        PoiAroundSearchActivity around = Robolectric.buildActivity(PoiAroundSearchActivity.class).setup().get();
        TextView bottom = around.findViewById(R.id.tv_bottom);
        // The test waits for the parking label so the map screen's first search has ended before
        // the more screen opens; the same bar is read again after the more screen closes.
        assertTrue(AppHost.idleUntil(() -> "查看附近停车场".contentEquals(bottom.getText())));
        MapHost.click(around.findViewById(R.id.poisearch_more));
        MoreSecrchPoiActivity more = MapHost.open(MoreSecrchPoiActivity.class);

        MapHost.click(more.findViewById(R.id.tv_hotel));
        Intent search = MapHost.next(SearchPoiArroundActivity.class);
        assertEquals("酒店", search.getStringExtra("data"));
        // The -1 default makes a missing type extra fail instead of matching by chance.
        assertEquals(10, search.getIntExtra("type", -1));

        // an empty keyword opens nothing
        MapHost.click(more.findViewById(R.id.tv_search));
        // next drains the queue, so null here means the empty search started no search screen at
        // all.
        assertEquals(null, MapHost.next(SearchPoiArroundActivity.class));

        // gas station goes back to the map screen, which searches gas stations
        MapHost.click(more.findViewById(R.id.poisearch_gasstation));
        assertTrue(more.isFinishing());
        assertTrue(AppHost.idleUntil(() -> "查看附近加油站".contentEquals(bottom.getText())));
        MapHost.click(bottom);
        // The list holds the seeded gas stations around the fix, read top down after a forced
        // layout.
        assertEquals(Arrays.asList("中国石油延安东路加油站", "中国石化黄陂北路加油站"),
                MapHost.rowNames(MapHost.open(PoiResultListActivity.class)));
    }
}
