package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.language.NowLanguage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarProtectFragmentTest {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @Test
    public void carMapTabShowsTheUsersCarAndItsControlsAnswer() throws Exception {
        JsonObject u = MainHost.account("13800000013", "secret13", "Rider Thirteen");
        MainHost.car(u, "粤B12345", "Blue scooter", 2, false);
        u.addProperty("vip", 1);  // the car map is a member service
        MainActivity main = MainHost.launchMain();
        MainHost.agreePrivacy(main);
        MainHost.login("13800000013", "secret13");
        MainHost.selectTab(main, 1);
        View map = MainHost.tab(main, "carFragment").getView();

        TextView plate = map.findViewById(R.id.my_car_plate);
        assertTrue(AppHost.idleUntil(() -> "粤B12345".equals(plate.getText().toString())));
        assertEquals(View.VISIBLE, map.findViewById(R.id.my_car_layout).getVisibility());
        assertEquals("Blue scooter", ((TextView) map.findViewById(R.id.my_car_brand)).getText().toString());
        assertEquals(NowLanguage.getLanguageString("a_cy_map_tost7"), ((TextView) map.findViewById(R.id.my_car_addressTv)).getText().toString());

        map.findViewById(R.id.morefunctionTv).performClick();
        assertEquals(NowLanguage.getLanguageString("a_cy_map_tost2"), ShadowToast.getTextOfLatestToast());
        ((CheckBox) map.findViewById(R.id.carinmap_traffic_cb)).setChecked(true);
        assertEquals(NowLanguage.getLanguageString("a_cy_map_tost3"), ShadowToast.getTextOfLatestToast());
    }
}
