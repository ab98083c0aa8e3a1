/*
 * Checks the overspeed limit page. A value outside 30 to 120 is refused with a toast and nothing
 * is saved. A value of 80 is saved on the car's warnconfig record with the alarm on, and is
 * returned to the caller as the result.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CarSpeedSetActivityTest {

    @Test
    public void savesTheOverspeedLimitAndRefusesOneOutOfRange() {
        AppHost.start();
        String car = CarOwner.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSpeedSetActivity.class).putExtra("id", car);
        CarSpeedSetActivity a = Robolectric.buildActivity(CarSpeedSetActivity.class, intent).setup().get();
        EditText speed = a.findViewById(R.id.edit_speed);

        speed.setText("25");
        a.findViewById(R.id.right_side_title).performClick();
        AlarmSettings.toastShows("速度设置需大于等于30KM，小于等于120KM");
        // saved is null because no warnconfig record exists yet for this new car.
        assertNull(AlarmSettings.saved(car));

        speed.setText("80");
        a.findViewById(R.id.right_side_title).performClick();
        assertTrue(CarOwner.await(a::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        // The result carries the limit as the string 80 under data.
        assertEquals("80", Shadows.shadowOf(a).getResultIntent().getStringExtra("data"));
        assertEquals(80, AlarmSettings.saved(car).get("overspeed").getAsInt());
        assertTrue(AlarmSettings.saved(car).get("chaosu").getAsBoolean());
    }
}
