/*
 * Checks that WarningTimeSetActivity, opened with a car id and a start-end timing string, refuses
 * to save without a start time and otherwise saves the window, returns it and arms the car. open
 * builds the page from the id and timing extras.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WarningTimeSetActivityTest {

    private static WarningTimeSetActivity open(String car, String timing) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningTimeSetActivity.class)
                .putExtra("id", car).putExtra("timing", timing);
        return Robolectric.buildActivity(WarningTimeSetActivity.class, intent).setup().get();
    }

    @Test
    public void setsTheArmedTimeWindowAndArmsTheCar() {
        AppHost.start();
        String car = CarOwner.logIn();
        // no window yet: the fields are empty, so the page asks for a start time and sends nothing
        WarningTimeSetActivity empty = open(car, null);
        empty.findViewById(R.id.right_side_title).performClick();
        // The toast text is checked, and a null AlarmSettings.saved shows that nothing was stored
        // for the car.
        AlarmSettings.toastShows("请选择报警开始时间");
        assertNull(AlarmSettings.saved(car));

        WarningTimeSetActivity a = open(car, "22:00-06:00");
        ((TextView) a.findViewById(R.id.end_time_tv)).setText("07:30");
        a.findViewById(R.id.right_side_title).performClick();
        assertTrue(CarOwner.await(a::isFinishing));
        // The window comes back to the caller in the time_return extra of the result intent.
        assertEquals("22:00-07:30", Shadows.shadowOf(a).getResultIntent().getStringExtra("time_return"));
        assertEquals("22:00-07:30", AlarmSettings.saved(car).get("timing").getAsString());
        // shefang being true shows that saving a window also arms the car.
        assertTrue(AlarmSettings.saved(car).get("shefang").getAsBoolean());
    }
}
