/*
 * Opens the low-battery alarm settings through AlarmSettings with given saved values, changes them
 * and saves with the right title button, then reads the saved settings. Switching the alarm on
 * shows the level choices, and radioBtn3 saves level 30. A saved level of 15 shows radioBtn3
 * checked and saves 30.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LowPowerActivityTest {

    @Test
    public void switchesTheLowBatteryAlarmOnWithTheChosenLevel() {
        AppHost.start();
        String car = CarOwner.logIn();
        LowPowerActivity a = AlarmSettings.open(LowPowerActivity.class, car, "batteryVoltageLow", false, "batteryLevel", 10);
        // With the alarm saved as off, the level choices are hidden.
        assertEquals(View.GONE, a.findViewById(R.id.lowpowerLayout).getVisibility());

        ((ToggleButton) a.findViewById(R.id.toggle_fortification)).setChecked(true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lowpowerLayout).getVisibility());
        ((RadioGroup) a.findViewById(R.id.radio_group)).check(R.id.radioBtn3);
        a.findViewById(R.id.btn_right).performClick();

        // Saving finishes the screen after its request, so the settings are read only once it is
        // finishing.
        assertTrue(CarOwner.await(a::isFinishing));
        assertTrue(AlarmSettings.saved(car).get("batteryVoltageLow").getAsBoolean());
        assertEquals(30, AlarmSettings.saved(car).get("batteryLevel").getAsInt());
    }

    @Test
    public void savesTheShownThirdLevelForAnUnlistedSavedLevel() {
        AppHost.start();
        String car = CarOwner.logIn();
        LowPowerActivity a = AlarmSettings.open(LowPowerActivity.class, car, "batteryVoltageLow", true, "batteryLevel", 15);
        // The saved level 15 leaves radioBtn3 checked, and saving without a change stores 30.
        assertEquals(R.id.radioBtn3, ((RadioGroup) a.findViewById(R.id.radio_group)).getCheckedRadioButtonId());

        a.findViewById(R.id.btn_right).performClick();

        assertTrue(CarOwner.await(a::isFinishing));
        assertEquals(30, AlarmSettings.saved(car).get("batteryLevel").getAsInt());
    }
}
