/*
 * Checks the privacy path. The car list in mode 4 shows the car with a device and leaves out the
 * car without one. Its row opens the privacy page for that car, and the delete entry starts the
 * trip-deletion screen with the car's id.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CarPrivacyActivityTest {

    @Test
    public void privacyListOffersOnlyCarsWithADeviceAndLeadsToDeletingTheirTrips() throws Exception {
        CarHost.startLoggedIn();
        CarHost.addCar("c1", "川A12345");
        String tracked = CarHost.addCar("c8", "川C24680");
        // Only this car gets hasDevice, so the list below must leave the first car out.
        CarHost.store().get("cars", tracked).addProperty("hasDevice", true); // a tracker fitted by the platform
        Application app = RuntimeEnvironment.getApplication();
        // as Reveal.startVehiclePrivacy opens it
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class,
                new Intent(app, CarListActivity.class).putExtra("status", 4)).setup().get();
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(list, "川C24680") != null));
        assertNull(CarHost.findText(list, "川A12345"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The tracked car is the only row, at position 0.
        CarHost.tap(rows.getLayoutManager().findViewByPosition(0));

        CarPrivacyActivity privacy = (CarPrivacyActivity) AppHost.nextStarted();
        assertEquals("川C24680", ((TextView) privacy.findViewById(R.id.car_number_tv)).getText().toString());
        CarHost.tap(privacy.findViewById(R.id.delete_layout));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DeleteDrivingRecordActivity.class.getName(), next.getComponent().getClassName());
        // The car id travels under id, so the deletion screen knows whose trips to delete.
        assertEquals(tracked, next.getStringExtra("id"));
    }
}
