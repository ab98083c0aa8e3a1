/*
 * Checks that SelectVehicleActivity lists the CarLocationDB cars passed in the carDatas extra and
 * hands the tapped one back over the default EventBus. Picked records the last CarLocationDB
 * posted to it. It is registered just before the tap and unregistered after the wait, so only the
 * pick made in this test is captured.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarLocationDB;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectVehicleActivityTest {

    /**
     * The car field stays null until an event arrives. EventBus calls subscriber methods through
     * reflection, which requires them to be public.
     */
    public static class Picked {
        CarLocationDB car;

        @Subscribe
        public void on(CarLocationDB c) {
            car = c;
        }
    }

    /**
     * Sets only the id, alias and plate, which are the fields the list shows and the assertions
     * read.
     */
    private static CarLocationDB car(String id, String alias, String plate) {
        CarLocationDB c = new CarLocationDB();
        c.setId(id);
        c.setAliasName(alias);
        c.setPlateNumber(plate);
        return c;
    }

    @Test
    public void listsTheMapsCarsAndHandsBackTheTappedOne() {
        AppHost.start();
        ArrayList<CarLocationDB> cars = new ArrayList<>();
        cars.add(car("7", "Audi A4L", "川A12345"));
        cars.add(car("9", "BYD Han EV", "川B67890"));
        // as Reveal.startSelectVehicleActivity opens it from the car map
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectVehicleActivity.class)
                .putParcelableArrayListExtra("carDatas", cars).putExtra("selctedCarID", "7");
        SelectVehicleActivity select = Robolectric.buildActivity(SelectVehicleActivity.class, intent).setup().get();
        assertNotNull(CarHost.findText(select, "选择车辆"));
        assertNotNull(CarHost.findText(select, "川B67890"));

        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        RecyclerView rows = select.findViewById(R.id.recyclerview);
        CarHost.tap(rows.getLayoutManager().findViewByPosition(1));
        // The pick is not finished at the moment of the tap. AppHost.run(600) moves time on so the
        // delayed post and finish happen before the checks.
        assertFalse(select.isFinishing());
        AppHost.run(600);
        EventBus.getDefault().unregister(picked);
        // Position 1 is the second car added, so the posted car has id "9".
        assertEquals("9", picked.car.getId());
        assertTrue(select.isFinishing());
    }
}
