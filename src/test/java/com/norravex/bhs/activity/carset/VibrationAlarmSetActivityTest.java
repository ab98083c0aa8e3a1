/*
 * Checks that the vibration alarm page, opened with shock off and level 50, saves the armed state
 * and the level. With the slider at 0, the saved level must be 1, so a zero level is sent as one.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VibrationAlarmSetActivityTest {

    @Test
    public void savesTheVibrationLevelAndSendsLevelZeroAsOne() {
        AppHost.start();
        String car = CarOwner.logIn();
        VibrationAlarmSetActivity a = AlarmSettings.open(VibrationAlarmSetActivity.class, car, "shock", false, "level", 50);
        ((ToggleButton) a.findViewById(R.id.toggle_fortification)).setChecked(true);
        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(0);
        a.findViewById(R.id.btn_right).performClick();

        // Waiting for the page to finish puts the save ahead of the reads of AlarmSettings.saved.
        assertTrue(CarOwner.await(a::isFinishing));
        assertTrue(AlarmSettings.saved(car).get("shock").getAsBoolean());
        assertEquals(1, AlarmSettings.saved(car).get("level").getAsInt());
    }
}
