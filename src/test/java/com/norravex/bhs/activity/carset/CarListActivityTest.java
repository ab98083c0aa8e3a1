/*
 * Checks the car picker opened in mode 5. It lists each of the user's cars with plate and model.
 * Tapping a row makes that car the default and closes the picker, and both cars are kept.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarListActivityTest {

    @Test
    public void listsTheUsersCarsAndTappingOneMakesItTheDefault() {
        JsonObject user = CarHost.startLoggedIn();
        String first = CarHost.addCar("c1", "川A12345");
        String second = CarHost.addCar("c4", "川B67890");
        // The first car added is already the default, so the tap below has to move the flag.
        assertTrue(CarHost.store().get("cars", first).get("isDefault").getAsBoolean());

        // as BasicSetActivity opens it to change the car
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarListActivity.class).putExtra("status", 5);
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(list, "川B67890") != null));
        assertNotNull(CarHost.findText(list, "川A12345"));
        assertNotNull(CarHost.findText(list, "BYD Han EV"));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Row 1 is the second car. findViewByPosition needs the rows laid out, which the wait
        // above makes sure of.
        View row = rows.getLayoutManager().findViewByPosition(1);
        CarHost.tap(row);
        assertTrue(AppHost.idleUntil(list::isFinishing));
        // Afterwards the second car is the default and the first no longer is.
        assertTrue(CarHost.store().get("cars", second).get("isDefault").getAsBoolean());
        assertFalse(CarHost.store().get("cars", first).get("isDefault").getAsBoolean());
        assertEquals(2, CarHost.cars(user).size());
    }
}
