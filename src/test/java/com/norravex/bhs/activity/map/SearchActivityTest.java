/*
 * Checks the keyword search screen opened for the city in the data extra. Typing into the keyword
 * field runs a search. An answer with no places hides the list and leaves the empty text shown,
 * and an answer with places hides the empty text and fills the list. Tapping a row finishes the
 * screen and posts a SearchResultEvent carrying that place. Picker receives the event on the
 * default EventBus.
 */
package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.event.SearchResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    public static class Picker {
        PoiItem picked;

        @Subscribe
        public void on(SearchResultEvent e) {
            // Each event overwrites the field, and it stays null until one arrives.
            picked = e.getPoiItem();
        }
    }

    @Test
    public void typedKeywordListsPlacesAndTheTappedOneIsPosted() {
        Application app = MapHost.start();
        Picker picker = new Picker();
        // Registered before the screen is built so a posted event cannot be missed.
        EventBus.getDefault().register(picker);
        // as MapForAddressActivity opens it for the city of the map's centre
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("data", "上海")).setup().get();
        TextView keyword = screen.findViewById(R.id.keyWord);
        TextView none = screen.findViewById(R.id.tv_noinfo);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Setting the text alone starts the search; no button is pressed.
        keyword.setText("博物馆");
        // the list shows until an answer with no places hides it (the empty text shows from the start)
        assertTrue(AppHost.idleUntil(() -> rows.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("没有搜索到相关数据!", none.getText().toString());

        keyword.setText("停车");
        assertTrue(AppHost.idleUntil(() -> none.getVisibility() == View.GONE));
        // Measuring and laying out make the RecyclerView create row views; without this,
        // getChildAt(0) has no row to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        assertEquals("西藏中路180号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        MapHost.click(row);
        assertTrue(screen.isFinishing());
        assertEquals("人民广场停车场", picker.picked.getTitle());
        // Unregistering keeps this picker from receiving events posted by later tests.
        EventBus.getDefault().unregister(picker);
    }
}
