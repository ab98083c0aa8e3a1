/*
 * Covers the around-me map screen. With location allowed, the first fix from the phone sets the
 * app's user location and runs a parking search. That search's label on the bottom bar opens
 * PoiResultListActivity with the places nearest first. In the second test the bhs.gps property
 * puts the fix in Beijing. A category tap before the fix then toasts a request for location, and
 * the later search finds no place in range and toasts that.
 */
package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PoiAroundSearchActivityTest {

    @Test
    public void firstFixFindsParkingAroundThePhoneNearestFirst() throws Exception {
        Application app = MapHost.start();
        // the intent Reveal.startSearchArroudActivity builds
        PoiAroundSearchActivity screen = Robolectric.buildActivity(PoiAroundSearchActivity.class,
                new Intent(app, PoiAroundSearchActivity.class)).setup().get();
        TextView bottom = screen.findViewById(R.id.tv_bottom);
        assertTrue(AppHost.idleUntil(() -> "查看附近停车场".contentEquals(bottom.getText())));
        // The default fix is near 31.2285, and the 1e-3 tolerance absorbs the smaller digits.
        assertEquals(31.2285, AichebaoApplication.getUserLocation().getLat().doubleValue(), 1e-3);
        assertEquals(View.GONE, screen.findViewById(R.id.poisearch_result).getVisibility());

        MapHost.click(bottom);
        PoiResultListActivity list = MapHost.open(PoiResultListActivity.class);
        assertEquals("停车场", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The three seeded parking places are listed nearest first, read top down.
        assertEquals(Arrays.asList("人民广场停车场", "大世界地下停车场", "南京东路停车库"), MapHost.rowNames(list));
    }

    @Test
    public void categoryBeforeTheFixAsksForLocationAndNothingNearbySaysSo() {
        // The property is set before start so the app's location comes from it for this test.
        System.setProperty("bhs.gps", "39.9087,116.3975"); // Beijing: no seeded place within 5 km
        try {
            MapHost.start();
            PoiAroundSearchActivity screen = Robolectric.buildActivity(PoiAroundSearchActivity.class).setup().get();
            MapHost.click(screen.findViewById(R.id.poisearch_gasstation));
            assertEquals("需要当前定位信息，请打开定位权限", ShadowToast.getTextOfLatestToast());
            assertTrue(AppHost.idleUntil(() -> "对不起，没有搜索到相关数据".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            // It is cleared in finally so later tests in the same JVM get the default fix even
            // when an assertion fails.
            System.clearProperty("bhs.gps");
        }
    }
}
