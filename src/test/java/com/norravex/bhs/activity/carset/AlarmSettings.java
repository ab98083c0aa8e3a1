package com.norravex.bhs.activity.carset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.standin.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The alarm pages as CarRemindSetActivity opens them, and what the stand-in then holds for the car. */
final class AlarmSettings {

    private AlarmSettings() {
    }

    /** Opens page with the "bundle" extra the hub builds from the car status it read (carId plus the given values). */
    static <T extends Activity> T open(Class<T> page, String carId, Object... keyValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        Bundle b = new Bundle();
        b.putString("carId", carId);
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] instanceof Boolean) b.putBoolean((String) keyValues[i], (Boolean) keyValues[i + 1]);
            else b.putInt((String) keyValues[i], (Integer) keyValues[i + 1]);
        }
        intent.putExtra("bundle", b);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    static JsonObject saved(String carId) {
        return StandIn.start().store.get("warnconfig", carId);
    }

    /** Waits for the toast text; fails with the last toast shown when it doesn't come. */
    static void toastShows(String text) {
        CarOwner.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        org.junit.Assert.assertEquals(text, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
