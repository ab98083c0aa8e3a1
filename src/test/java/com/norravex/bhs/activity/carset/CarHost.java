package com.norravex.bhs.activity.carset;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.beans.AddCarParms;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.standin.StandIn;

import org.robolectric.Shadows;

import java.util.List;

/** Shared steps of the vehicle tests: a started app with a logged-in user, and that user's cars on the stand-in. */
final class CarHost {

    private static int users;

    private CarHost() {
    }

    /** Starts the app and logs a new user in by SMS code, as AppHost does for every area. */
    static JsonObject startLoggedIn() {
        AppHost.start();
        String mobile = String.format("13613%06d", ++users);
        AppHost.login(mobile);
        return store().first("users", "mobile", mobile);
    }

    static com.norravex.bhs.standin.Store store() {
        return StandIn.start().store;
    }

    static List<JsonObject> cars(JsonObject user) {
        String id = user.get("id").getAsString();
        return store().find("cars", c -> id.equals(com.norravex.bhs.standin.Store.str(c, "userId")));
    }

    /** Adds a car through the app's own add-car request, as AddCarForScanActivity sends it. */
    static String addCar(String configId, String plate) {
        AddCarParms parms = new AddCarParms();
        parms.setConfigId(configId);
        parms.setPlate(plate);
        parms.setVin("LSVAA2BR1DN123456");
        parms.setEngine("ENG123456");
        return RetrofitHelper.getVehiclesApi().addCar(parms).blockingFirst().getData();
    }

    /** A user's tap: the click, then the frame after it (ButterKnife takes one click per frame). */
    static void tap(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible keys with these labels, one after another. */
    static void keys(Activity a, String... labels) {
        for (String label : labels) {
            TextView key = findText(a, label);
            if (key == null) throw new AssertionError("no key " + label);
            tap(key);
        }
    }

    /** The dialog the activity shows last (a NiceDialog), or null. */
    static Dialog dialog(FragmentActivity a) {
        Dialog shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) shown = ((DialogFragment) f).getDialog();
        }
        return shown;
    }

    /** The first visible TextView under root whose text equals text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }
}
