/*
 * Opens the car edit screen the way the garage does, with an existing car's details. It checks
 * that a plate starting with a digit is refused, then saves a new plate and engine number and
 * reads the stored car back. The car is added through the app's own request, so the screen gets
 * exactly what getCarInfo returns.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.network.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCarNewActivityTest {

    @Test
    public void editsThePlateAndEngineOfACarAndChecksThePlateFirst() {
        CarHost.startLoggedIn();
        String id = CarHost.addCar("c3", "粤B54321");
        CarNewListBean bean = RetrofitHelper.getVehiclesApi().getCarInfo(id).blockingFirst().getData();
        // as GarageActivity opens it from its edit button
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCarNewActivity.class)
                .putExtra("status", false).putExtra("data", bean);
        AddCarNewActivity edit = Robolectric.buildActivity(AddCarNewActivity.class, intent).setup().get();
        assertEquals("Audi", ((TextView) edit.findViewById(R.id.tv_vehicle_type)).getText().toString());

        ((TextView) edit.findViewById(R.id.ed_car_number)).setText("123456");
        CarHost.tap(edit.findViewById(R.id.btn_save));
        assertEquals("车牌号第一位必须为字母", ShadowToast.getTextOfLatestToast());

        ((TextView) edit.findViewById(R.id.ed_car_number)).setText("c77777");
        ((TextView) edit.findViewById(R.id.ed_engine_number)).setText("new998877");
        CarHost.tap(edit.findViewById(R.id.btn_save));
        assertTrue(AppHost.idleUntil(edit::isFinishing));
        JsonObject car = CarHost.store().get("cars", id);
        // The province 粤 of the old plate 粤B54321 is kept and the typed c77777 is upper-cased. The
        // engine number is upper-cased too, while configId and hasDevice stay as they were.
        assertEquals("粤C77777", car.get("plate").getAsString());
        assertEquals("NEW998877", car.get("engine").getAsString());
        assertEquals("c3", car.get("configId").getAsString());
        assertFalse(car.get("hasDevice").getAsBoolean());
    }
}
