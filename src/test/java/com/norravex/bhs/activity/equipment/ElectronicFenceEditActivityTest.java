/*
 * Checks that an existing fence's radius and name can be edited, that out-of-range radii are
 * refused, and that the fence can be deleted. open builds the intent from the fence's circle and
 * converts the stored radius back by multiplying by 1000, so 1.5 becomes 1500.0. Fences.create
 * seeds the store with the fence before the page opens.
 */
package com.norravex.bhs.activity.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.carset.CarOwner;
import com.norravex.bhs.widget.dialog.FenceEditDeleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ElectronicFenceEditActivityTest {

    /** As FenceListActivity opens a fence of its list. */
    private static ElectronicFenceEditActivity open(String car, JsonObject f) {
        JsonObject c = f.getAsJsonObject("circle");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectronicFenceEditActivity.class)
                .putExtra("type", 2).putExtra("lat", c.get("lat").getAsDouble()).putExtra("long", c.get("lng").getAsDouble())
                .putExtra("vehicleId", car).putExtra("id", f.get("id").getAsString()).putExtra("name", f.get("name").getAsString())
                .putExtra("radius", c.get("radius").getAsDouble() * 1000.0).putExtra("leave", true).putExtra("timeRange", "21:00-7:00");
        return Robolectric.buildActivity(ElectronicFenceEditActivity.class, intent).setup().get();
    }

    @Test
    public void editsAndDeletesAFence() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        // Creates the one fence that ElectronicFenceActivityTest.fences then reads back.
        Fences.create(car, "Home", 22.54, 114.05, 1.5);
        JsonObject fence = ElectronicFenceActivityTest.fences(car).get(0);

        ElectronicFenceEditActivity edit = open(car, fence);
        // A radius extra of 1500.0 is shown as "1.5km".
        assertEquals("1.5km", ((TextView) edit.findViewById(R.id.radius_text)).getText().toString());
        ((EditText) edit.findViewById(R.id.radius_edit)).setText("500");
        edit.findViewById(R.id.lin_save).performClick();
        // 500 is below the allowed range, so saving is refused with a toast.
        assertEquals("半径设置区间为1km~1000km,请重新设置", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Time moves on between clicks so the next ones count separately.
        AppHost.run(100);

        ((EditText) edit.findViewById(R.id.radius_edit)).setText("1000");
        edit.findViewById(R.id.radius_add).performClick();
        // With 1000 typed, radius_add shows 1.1km, which is a 100 step on the typed value: 1000 +
        // 100 = 1100.
        assertEquals("1.1km", ((TextView) edit.findViewById(R.id.radius_text)).getText().toString());
        AppHost.run(100);
        ((EditText) edit.findViewById(R.id.fromaddress)).setText("Home 2");
        edit.findViewById(R.id.lin_save).performClick();
        assertTrue(CarOwner.await(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        // These checks read the fence object fetched before the edit, so the save must change that
        // stored record in place.
        assertEquals("Home 2", fence.get("name").getAsString());
        assertEquals(1.1, fence.getAsJsonObject("circle").get("radius").getAsDouble(), 0);

        ElectronicFenceEditActivity again = open(car, fence);
        again.findViewById(R.id.lin_delete).performClick();
        // Delete asks for confirmation in a FenceEditDeleteDialog, and its enter button confirms.
        FenceEditDeleteDialog confirm = (FenceEditDeleteDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.enter).performClick();
        assertTrue(CarOwner.await(again::isFinishing));
        // After the delete, the car has no fences left in the store.
        assertTrue(ElectronicFenceActivityTest.fences(car).isEmpty());
    }
}
