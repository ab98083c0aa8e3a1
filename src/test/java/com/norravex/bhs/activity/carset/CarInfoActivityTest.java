/*
 * Checks the car detail page reached from the garage for a car with a device. The page shows the
 * plate, zero mileage and zero unprocessed items. Its mileage setter saves a total typed on a
 * keypad and updates the page.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.network.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CarInfoActivityTest {

    @Test
    public void showsTheDetailsOfACarWithADeviceAndSetsItsTotalMileage() throws Exception {
        CarHost.startLoggedIn();
        String id = CarHost.addCar("c7", "沪D13579");
        // hasDevice is set on the stored car before the details are fetched, so the fetched bean
        // says the car has one and the more-info link shows.
        CarHost.store().get("cars", id).addProperty("hasDevice", true); // a tracker fitted by the platform
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarageActivity.class)
                .putExtra("data", RetrofitHelper.getVehiclesApi().getCarInfo(id).blockingFirst().getData());
        GarageActivity garage = Robolectric.buildActivity(GarageActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, garage.findViewById(R.id.tv_more_car_info).getVisibility());
        CarHost.tap(garage.findViewById(R.id.tv_more_car_info));

        CarInfoActivity info = (CarInfoActivity) AppHost.nextStarted();
        TextView km = info.findViewById(R.id.km_tv);
        // Waits for the loaded mileage, which is 0 for a new car.
        assertTrue(AppHost.idleUntil(() -> "0".equals(km.getText().toString())));
        assertEquals("沪D13579", ((TextView) info.findViewById(R.id.car_number_tv)).getText().toString());
        assertEquals("0", ((TextView) info.findViewById(R.id.unprocessed_tv)).getText().toString());

        CarHost.tap(info.findViewById(R.id.km_set_tv));
        CheckTotalMileageActivity mileage = (CheckTotalMileageActivity) AppHost.nextStarted();
        // The delete key clears the current value first, then the digits 1 to 5 and confirm enter
        // 12345.
        CarHost.keys(mileage, "删除", "1", "2", "3", "4", "5", "确认");
        assertTrue(AppHost.idleUntil(mileage::isFinishing));
        assertEquals(12345.0, CarHost.store().get("cars", id).get("totalMileage").getAsDouble(), 0);
        // The detail page shows the new total once the keypad closes.
        assertEquals("12345", km.getText().toString());
    }
}
