/*
 * Opens the separation alarm page through AlarmSettings.open with segregate off and distance 500,
 * then switches the toggle on and moves the slider. It saves with btn_right and reads back what
 * AlarmSettings.saved recorded for the car.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeparationAlarmActivityTest {

    @Test
    public void savesTheSeparationDistanceFromTheSlider() {
        AppHost.start();
        String car = CarOwner.logIn();
        SeparationAlarmActivity a = AlarmSettings.open(SeparationAlarmActivity.class, car, "segregate", false, "distance", 500);
        ((ToggleButton) a.findViewById(R.id.toggle_fortification)).setChecked(true);
        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(1200);
        // The slider at progress 1200 is shown as 1700, which is 500 above the progress, and the
        // same 1700 is what gets saved.
        assertTrue(((TextView) a.findViewById(R.id.distanceTv)).getText().toString().startsWith("1700"));
        a.findViewById(R.id.btn_right).performClick();

        // Awaiting isFinishing lets the save's round trip complete before the stored values are
        // read.
        assertTrue(CarOwner.await(a::isFinishing));
        assertTrue(AlarmSettings.saved(car).get("segregate").getAsBoolean());
        assertEquals(1700, AlarmSettings.saved(car).get("distance").getAsInt());
    }
}
