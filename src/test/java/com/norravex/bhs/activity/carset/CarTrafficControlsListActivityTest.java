/*
 * Checks the list of cars to pick for traffic restrictions. The car whose restriction reminder was
 * switched on through the alarm hub is listed by its plate. Tapping it finishes the list and posts
 * a LimitsEvent with the car's id. The Page subscriber stands for the restriction page and records
 * each car id it receives. A car record with that id and a plate is written into the store by
 * hand, so the list has a plate to show.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.event.LimitsEvent;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarTrafficControlsListActivityTest {

    /** The traffic-restriction page, which listens for the car picked. */
    public static class Page {
        /**
         * Car ids in the order the events arrive; EventBus calls changeCar on the posting thread.
         */
        final List<String> picked = new ArrayList<>();

        @Subscribe
        public void changeCar(LimitsEvent e) {
            picked.add(e.getCarId());
        }
    }

    @Test
    public void listsThePlatesOfTheCarsWithTheReminderOnAndPostsThePickedOne() {
        AppHost.start();
        String car = CarOwner.logIn();
        // the reminder switched on for this car on its alarm page
        CarRemindSetActivity alarms = CarRemindSetActivityTest.open(car);
        // Waits for the hub to finish loading, shown by its scroll view, before the toggle is
        // clicked.
        CarOwner.await(() -> alarms.findViewById(R.id.scrollView).isShown());
        ((ToggleButton) alarms.findViewById(R.id.toggle_traffic_controls)).performClick();
        assertTrue(CarOwner.await(() -> AlarmSettings.saved(car) != null));
        // the page's answer (its own LimitsEvent with no car) comes before the list opens
        assertTrue(CarOwner.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        // the car's plate, as the garage keeps it
        Store store = StandIn.start().store;
        JsonObject stored = new JsonObject();
        stored.addProperty("id", car);
        // The user is looked up by mobile, which is the car id without its car- prefix, so the
        // record belongs to the logged-in user.
        stored.addProperty("userId", Store.str(store.first("users", "mobile", car.substring(4)), "id"));
        stored.addProperty("plate", "粤B12345");
        store.add("cars", stored);

        Page page = new Page();
        // Registered only now, after the hub's own LimitsEvent with no car, so picked holds only
        // the list's event.
        EventBus.getDefault().register(page);
        CarTrafficControlsListActivity a = Robolectric.buildActivity(CarTrafficControlsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarTrafficControlsListActivity.class)).setup().get();
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        // Waits for both an adapter item and a laid-out child row, since the click needs the row's
        // view.
        assertTrue(CarOwner.await(() -> rows.getAdapter().getItemCount() >= 1 && rows.getChildCount() >= 1));
        assertEquals("粤B12345", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_plant_number)).getText().toString());
        rows.getChildAt(0).performClick();
        assertTrue(CarOwner.await(a::isFinishing));
        // Unregistered before the check, so the subscriber does not outlive the test.
        EventBus.getDefault().unregister(page);
        assertEquals(car, page.picked.get(0));
    }
}
