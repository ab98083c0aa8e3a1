/*
 * Checks that the car list opened with status 2 shows the owner's added car under the "车辆列表"
 * title. It then checks that tapping the first row starts MySafeguardActivity with a VIN string as
 * its "data" extra. The car is added through CarHost before the activity is built, so the list's
 * load can find it.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.personal.MySafeguardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ChangeCarActivityTest {

    @Test
    public void mySafeguardListsTheCarsAndOpensTheTappedCarsSafeguard() {
        CarHost.startLoggedIn();
        CarHost.addCar("c4", "川B67890");
        Application app = RuntimeEnvironment.getApplication();
        // as Reveal.startMySafeguardActivity opens it
        ChangeCarActivity cars = Robolectric.buildActivity(ChangeCarActivity.class,
                new Intent(app, ChangeCarActivity.class).putExtra("status", 2)).setup().get();
        // The list fills after the activity is set up, so the plate text is awaited before any row
        // is read; asking for position 0 earlier could return null.
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(cars, "川B67890") != null));
        assertNotNull(CarHost.findText(cars, "车辆列表"));

        RecyclerView rows = cars.findViewById(R.id.changecar_recyclerview);
        CarHost.tap(rows.getLayoutManager().findViewByPosition(0));
        // Robolectric records an activity started from the tap instead of running it, so the
        // intent is read back here and its class and extra are compared.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MySafeguardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LSVAA2BR1DN123456", next.getStringExtra("data"));
    }
}
