package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.MyButtonBean;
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
        MainActivity main = MainHost.launchMain();
        MainHost.login("13800000015", "secret15");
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
        int wash = -1;
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getName().equals("洗车")) wash = i;
        }
        MainHost.clickItem(all.findViewById(R.id.recycler_view), wash);
        assertTrue(AppHost.idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.example/wash?mobile=13800000015", page.getStringExtra("url"));

        // the mutual-help page opens with the token the server issued to this user
        int help = -1;
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getName().equals("助修宝")) help = i;
        }
        MainHost.clickItem(all.findViewById(R.id.recycler_view), help);
        assertTrue(AppHost.idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        String url = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        assertTrue(url.startsWith("https://assist.example/carhelper2/#/home?source=acb&token="));
        Store store = StandIn.start().store;
        assertEquals(Store.str(store.first("users", "mobile", "13800000015"), "id"),
                store.userIdOf("huzhu", url.replaceAll(".*token=", "")));
    }
}
