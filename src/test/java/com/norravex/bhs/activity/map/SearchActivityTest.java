package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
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
            picked = e.getPoiItem();
        }
    }

    @Test
    public void typedKeywordListsPlacesAndTheTappedOneIsPosted() {
        Application app = MapHost.start();
        Picker picker = new Picker();
        EventBus.getDefault().register(picker);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("data", "Shanghai")).setup().get();
        TextView keyword = screen.findViewById(R.id.keyWord);
        keyword.setText("Bund");
        // AMap answers nothing for the first keyword
        screen.onPoiSearched(MapHost.result("Bund"), 1000);
        TextView none = screen.findViewById(R.id.tv_noinfo);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("没有搜索到相关数据!", none.getText().toString());

        screen.onPoiSearched(MapHost.result("Bund", MapHost.poi("Bund Center", 31.24, 121.49, "222 Yan'an Road")), 1000);
        assertEquals(View.GONE, none.getVisibility());
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        assertEquals("222 Yan'an Road", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        MapHost.click(row);
        assertTrue(screen.isFinishing());
        assertEquals("Bund Center", picker.picked.getTitle());
        EventBus.getDefault().unregister(picker);
    }
}
