package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.MyButtonBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllApplicationActivity1Test {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void allApplicationsButtonListsEveryHomeButtonAndOpensThem() throws Exception {
        MainHost.account("13800000015", "secret15", "Rider Fifteen");
        AppHost.start();
        AppHost.login("13800000015"); // logged in on an earlier run: the app starts with the saved login
        MainActivity main = MainHost.launchMain();
        View home = MainHost.tab(main, "indexFragment").getView();
        BaseQuickAdapter<MyButtonBean, ?> buttons = (BaseQuickAdapter<MyButtonBean, ?>)
                ((RecyclerView) home.findViewById(R.id.my_buttons_recycler)).getAdapter();
        assertEquals("全部应用", buttons.getData().get(9).getName());
        MainHost.clickItem(home.findViewById(R.id.my_buttons_recycler), 9);

        Activity all = MainHost.next();
        assertEquals(AllApplicationActivity1.class, all.getClass());
        BaseQuickAdapter<MyButtonBean, ?> grid = (BaseQuickAdapter<MyButtonBean, ?>)
                ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter();
        List<MyButtonBean> shown = grid.getData();
        // the server's 13 buttons less "all applications" (the community config now shows car fans)
        assertEquals(12, shown.size());
        assertEquals("https://www.example/wash?mobile=13800000015", open(all, "洗车").getStringExtra("url"));

        // the mutual-help page opens with the token the server issued to this user
        String url = open(all, "助修宝").getStringExtra("url");
        assertTrue(url.startsWith("https://assist.example/carhelper2/#/home?source=acb&token="));
        Store store = StandIn.start().store;
        String id = Store.str(store.first("users", "mobile", "13800000015"), "id");
        assertEquals(id, store.userIdOf("huzhu", url.replaceAll(".*token=", "")));

        // a partner page opens with the partner token that MyService fetched once MainActivity bound it
        assertEquals("https://www.example/class?token=" + ConstantUrl.fchToken, open(all, "骑行课堂").getStringExtra("url"));
        assertEquals(id, store.userIdOf("partner", ConstantUrl.fchToken));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void withoutCarFansAnEntryNamingAHiddenFeatureIsLeftOut() throws Exception {
        // this store's build has not passed the community review, and the platform lists a fines query
        JsonObject seed = StandIn.start().store.seed;
        JsonArray buttons = seed.getAsJsonObject("home").getAsJsonArray("buttons");
        JsonObject fines = buttons.get(0).getAsJsonObject().deepCopy();
        fines.addProperty("name", "违章查询");
        fines.addProperty("title", "违章查询");
        buttons.add(fines);
        seed.getAsJsonObject("community").addProperty("pass", false);
        try {
            MainHost.account("13800000016", "secret16", "Rider Sixteen");
            AppHost.start();
            AppHost.login("13800000016");
            MainActivity main = MainHost.launchMain();
            MainHost.clickItem(MainHost.tab(main, "indexFragment").getView().findViewById(R.id.my_buttons_recycler), 9);

            Activity all = MainHost.next();
            List<MyButtonBean> shown = ((BaseQuickAdapter<MyButtonBean, ?>)
                    ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter()).getData();
            for (MyButtonBean b : shown) assertFalse(b.getName(), b.getName().contains("违章"));
            // the 14 buttons less "all applications", the used-bike market, the mutual help and the fines query
            assertEquals(10, shown.size());
        } finally {
            buttons.remove(fines);
            seed.getAsJsonObject("community").addProperty("pass", true);
        }
    }

    /** Taps the entry named name on the all-applications page; returns the screen it starts. */
    @SuppressWarnings("unchecked")
    private static Intent open(Activity all, String name) {
        RecyclerView grid = all.findViewById(R.id.recycler_view);
        List<MyButtonBean> shown = ((BaseQuickAdapter<MyButtonBean, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getName().equals(name)) MainHost.clickItem(grid, i);
        }
        assertTrue(AppHost.idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
