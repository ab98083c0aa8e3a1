/*
 * Checks that FenceListActivity lists only the given car's fences in the order they were created,
 * with their radii, and that tapping a row opens ElectronicFenceEditActivity with that fence's
 * extras.
 */
package com.norravex.bhs.activity.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.carset.CarOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FenceListActivityTest {

    @Test
    public void listsTheCarsFencesAndOpensOneForEditing() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        Fences.create(car, "Home", 22.54, 114.05, 1.5);
        Fences.create(car, "Office", 22.60, 114.10, 3);
        // A further CarOwner.logIn gives a different car, and this fence belongs to it. logInAgain
        // then returns to the first car, so its list must show two fences.
        Fences.create(CarOwner.logIn(), "Someone else's", 22.6, 114.1, 2);
        CarOwner.logInAgain(car);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FenceListActivity.class).putExtra("id", car);
        FenceListActivity list = Robolectric.buildActivity(FenceListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(CarOwner.await(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2));
        assertEquals("Home", ((TextView) rows.getChildAt(0).findViewById(R.id.title_txt)).getText().toString());
        // A radius of 3 is shown as "3.0km".
        assertEquals("3.0km", ((TextView) rows.getChildAt(1).findViewById(R.id.radius_text)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.fence_root).performClick();
        Intent edit = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ElectronicFenceEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Office", edit.getStringExtra("name"));
        // The 3 km radius goes to the edit page as 3000.0, the stored value times 1000.
        assertEquals(3000.0, edit.getDoubleExtra("radius", 0), 0);
        assertEquals(car, edit.getStringExtra("vehicleId"));
    }
}
