/*
 * Checks the car's alarm hub. The hub loads the saved alarm settings, and switching the speed
 * alarm on saves it and shows a success toast. The separation entry passes the settings just read
 * on in a bundle, and a fresh visit reads the switch back as on. The open helper is also used by
 * the traffic-restriction test.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarRemindSetActivityTest {

    /** As Reveal.startCarControlSetting builds it. */
    static CarRemindSetActivity open(String carId) {
        // Builds the intent with the car id, plate, alias and motorcycle flag that the hub reads,
        // then creates and resumes the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarRemindSetActivity.class);
        intent.putExtra("id", carId);
        intent.putExtra("data", "粤B12345");
        intent.putExtra("alias", "My car");
        intent.putExtra("isMotorcycle", true);
        return Robolectric.buildActivity(CarRemindSetActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCarsAlarmsAndSwitchesOneOnTheStandIn() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        CarRemindSetActivity a = open(car);
        TextView speed = a.findViewById(R.id.alarm_speed_tv);
        // 120KM/H is the speed shown for this newly logged-in car before any limit is saved.
        assertTrue(CarOwner.await(() -> "120KM/H".equals(speed.getText().toString())));
        assertEquals("粤B12345", ((TextView) a.findViewById(R.id.plant_number)).getText().toString());

        ToggleButton speedAlarm = a.findViewById(R.id.toggle_speed_alarm);
        speedAlarm.performClick();
        assertTrue(CarOwner.await(() -> "设置成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The toggle writes chaosu true on the car's warnconfig record.
        assertTrue(StandIn.start().store.get("warnconfig", car).get("chaosu").getAsBoolean());

        // the separation page gets the settings just read
        a.findViewById(R.id.separation_alarmLayout).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(SeparationAlarmActivity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getBundleExtra("bundle");
        // distance 500 comes from the settings the hub loaded, with the car id under carId.
        // AlarmSettings.open builds a bundle of the same shape.
        assertEquals(500, b.getInt("distance"));
        assertEquals(car, b.getString("carId"));

        // read back on a new visit
        ToggleButton again = open(car).findViewById(R.id.toggle_speed_alarm);
        // A second instance reads the stored settings again, and its toggle turns checked once
        // that read completes.
        assertTrue(CarOwner.await(again::isChecked));
    }
}
