/*
 * Checks that a fence created from ElectronicFenceActivity is stored for the car with the typed
 * name and radius at the map's centre pin, and that the right button opens FenceListActivity. The
 * flow goes from the map, through the add button and ElectronicFenceEditActivity, to next and the
 * confirmation dialog. fences reads StandIn's fences store filtered by vehicleId, and
 * ElectronicFenceEditActivityTest uses it too.
 */
package com.norravex.bhs.activity.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.carset.CarOwner;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.widget.dialog.FenceEditUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ElectronicFenceActivityTest {

    static List<JsonObject> fences(String car) {
        return StandIn.start().store.find("fences", f -> car.equals(f.get("vehicleId").getAsString()));
    }

    @Test
    public void createsAFenceAroundTheCarOnTheStandIn() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        // as CarRemindSetActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectronicFenceActivity.class)
                .putExtra("id", car).putExtra("data", "粤B12345").putExtra("carLat", 22.54).putExtra("carLong", 114.05);
        ElectronicFenceActivity map = Robolectric.buildActivity(ElectronicFenceActivity.class, intent).setup().get();
        assertEquals("粤B12345", ((TextView) map.findViewById(R.id.fence_car_number)).getText().toString());
        map.findViewById(R.id.fence_add).performClick();
        // AppHost.nextStarted returns the edit page the add button started.
        ElectronicFenceEditActivity edit = (ElectronicFenceEditActivity) AppHost.nextStarted();

        edit.findViewById(R.id.next).performClick();
        // With no name set, next is refused with a toast and nothing is sent.
        assertEquals("请设置电子围栏名称", String.valueOf(ShadowToast.getTextOfLatestToast()));
        AppHost.run(100); // clicks of one frame count once
        ((EditText) edit.findViewById(R.id.fromaddress)).setText("Home");
        ((EditText) edit.findViewById(R.id.radius_edit)).setText("1500");
        edit.findViewById(R.id.next).performClick();
        // The FenceEditUpdateDialog appears once the save has answered, which makes it the signal
        // to read the store.
        assertTrue(CarOwner.await(() -> ShadowDialog.getLatestDialog() instanceof FenceEditUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing()));

        List<JsonObject> saved = fences(car);
        // Exactly one fence must exist for the car.
        assertEquals(1, saved.size());
        assertEquals("Home", saved.get(0).get("name").getAsString());
        JsonObject circle = saved.get(0).getAsJsonObject("circle");
        assertEquals(1.5, circle.get("radius").getAsDouble(), 0);
        // the fence sits where the map's centre pin is (the map engine does not draw here, so the pin stays put)
        LatLng pin = ((MapView) map.findViewById(R.id.bmapView)).getMap().getCameraPosition().target;
        // Coordinates are compared to within 0.0001 degrees.
        assertEquals(pin.latitude, circle.get("lat").getAsDouble(), 0.0001);
        assertEquals(pin.longitude, circle.get("lng").getAsDouble(), 0.0001);

        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog finishes the edit page.
        assertTrue(CarOwner.await(edit::isFinishing));
        // the list opens from the right button
        map.findViewById(R.id.btn_right).performClick();
        assertEquals(FenceListActivity.class.getName(),
                Shadows.shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }
}
