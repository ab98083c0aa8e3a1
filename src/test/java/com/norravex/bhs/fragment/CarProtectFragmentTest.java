/*
 * Checks the car-map tab of the main screen end to end. It seeds a member account with one
 * scooter, an electronic-fence reminder for it and a traffic-limit rule for today's plate tail. It
 * then launches the main screen, agrees to privacy, logs in and opens tab 1. It asserts the car's
 * plate, brand and address text, that the traffic-control marquee becomes visible, and the toasts
 * for the more-functions button and the traffic checkbox. MainHost.finish runs after each test.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.standin.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CarProtectFragmentTest {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @Test
    public void carMapTabShowsTheUsersCarAndItsControlsAnswer() throws Exception {
        JsonObject u = MainHost.account("13800000013", "secret13", "Rider Thirteen");
        JsonObject car = MainHost.car(u, "粤B12345", "Blue scooter", 2, false);
        // its traffic-limit reminder on, and today's rule restricting plates that end in 5
        JsonObject reminder = new JsonObject();
        reminder.addProperty("id", car.get("id").getAsString());
        reminder.addProperty("userId", u.get("id").getAsString());
        reminder.addProperty("electronicFence", true);
        // The reminder is keyed by the car's and the user's ids, so it can only be built after
        // MainHost.car has created the car.
        StandIn.start().store.add("warnconfig", reminder);
        JsonArray five = new JsonArray();
        five.add(5);
        StandIn.start().store.seed.getAsJsonObject("vehicleWatch").getAsJsonObject("limitTails")
                .add(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1), five);
        u.addProperty("vip", 1);  // the car map is a member service
        MainActivity main = MainHost.launchMain();
        MainHost.agreePrivacy(main);
        MainHost.login("13800000013", "secret13");
        MainHost.selectTab(main, 1);
        View map = MainHost.tab(main, "carFragment").getView();

        TextView plate = map.findViewById(R.id.my_car_plate);
        // Only the plate is awaited, and the later reads assume the same load has filled in the
        // other fields.
        assertTrue(AppHost.idleUntil(() -> "粤B12345".equals(plate.getText().toString())));
        assertEquals(View.VISIBLE, map.findViewById(R.id.my_car_layout).getVisibility());
        assertEquals("Blue scooter", ((TextView) map.findViewById(R.id.my_car_brand)).getText().toString());
        assertEquals(NowLanguage.getLanguageString("a_cy_map_tost7"), ((TextView) map.findViewById(R.id.my_car_addressTv)).getText().toString());
        assertTrue(AppHost.idleUntil(() -> map.findViewById(R.id.marqueeview_traffic_controls).getVisibility() == View.VISIBLE));

        // Each toast is checked right after the action that raises it, because ShadowToast reports
        // only the latest one.
        map.findViewById(R.id.morefunctionTv).performClick();
        assertEquals(NowLanguage.getLanguageString("a_cy_map_tost2"), ShadowToast.getTextOfLatestToast());
        ((CheckBox) map.findViewById(R.id.carinmap_traffic_cb)).setChecked(true);
        assertEquals(NowLanguage.getLanguageString("a_cy_map_tost3"), ShadowToast.getTextOfLatestToast());
    }
}
