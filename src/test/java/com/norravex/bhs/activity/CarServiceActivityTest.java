/*
 * Drives a user from a cold launch through privacy consent and login to the car tab, then checks
 * two things. The "more functions" entry must open CarServiceActivity for the tracked car, and
 * that screen's message line must open SystemMessageActivity0 on its second page. The account and
 * car are seeded in the store before launch, so the app reads them when it logs in.
 */
package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.ui.SystemMessageActivity0;
import com.norravex.bhs.language.NowLanguage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CarServiceActivityTest {

    @After
    public void tearDown() {
        // Waits out delayed work, then destroys every screen the test started, in reverse order,
        // and clears the init config so the next test launches fresh.
        MainHost.finish();
    }

    @Test
    public void moreFunctionsOfATrackedCarOpenItsServiceList() throws Exception {
        JsonObject u = MainHost.account("13800000014", "secret14", "Rider Fourteen");
        JsonObject car = MainHost.car(u, "粤B54321", "Red moto", 2, true);
        u.addProperty("vip", 1);  // the car map is a member service
        MainActivity main = MainHost.launchMain();
        MainHost.agreePrivacy(main);
        MainHost.login("13800000014", "secret14");
        MainHost.selectTab(main, 1);
        View map = MainHost.tab(main, "carFragment").getView();
        TextView plate = map.findViewById(R.id.my_car_plate);
        // Polls until the plate shows, which only happens once the car list for the logged-in user
        // has loaded.
        assertTrue(AppHost.idleUntil(() -> "粤B54321".equals(plate.getText().toString())));

        map.findViewById(R.id.morefunctionTv).performClick();
        // peek leaves the intent queued so MainHost.next at the step below can still take and show
        // it. The later check uses get, which consumes the intent.
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(car.get("id").getAsString(), open.getBundleExtra("bundle").getString("selctedCarID"));
        Activity services = MainHost.next();
        assertEquals(CarServiceActivity.class, services.getClass());
        assertEquals(NowLanguage.getLanguageString("a_car_map_service_tips3"),
                ((TextView) services.findViewById(R.id.carMessageTv)).getText().toString());
        services.findViewById(R.id.carMessageTv).performClick();
        Intent messages = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemMessageActivity0.class.getName(), messages.getComponent().getClassName());
        // getIntExtra falls back to 0 when "page" is absent, so reading 1 proves the extra was
        // set.
        assertEquals(1, messages.getIntExtra("page", 0));
    }
}
