/*
 * Completes a missing plate for a car added without one. From the car list, tapping the car opens
 * a hint dialog whose button leads to the car editor. The editor's plate row opens the plate
 * keyboard, where each key is tapped in turn. Saving from the title bar finishes the editor,
 * writes the plate to the stored car under its id, and the list then shows it. The configured
 * screen is 400 dp wide and 1600 dp tall.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AddCarActivityTest {

    @Test
    public void completesTheMissingPlateOfACarFromTheCarList() throws Exception {
        CarHost.startLoggedIn();
        String id = CarHost.addCar("c6", "*-*"); // added without a plate
        // as Reveal.startCarListActivity opens it (violation query list)
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        // The list may fill in later, so the test polls until the car's placeholder plate text
        // appears.
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(list, "*-*") != null));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        CarHost.tap(rows.getLayoutManager().findViewByPosition(0));
        // Tapping a row without a plate raises a dialog rather than opening the car; its text is
        // checked before its add-plate button is pressed.
        Dialog hint = CarHost.dialog(list);
        assertNotNull(CarHost.findText(hint.getWindow().getDecorView(), "请先完善车牌信息"));
        hint.findViewById(R.id.dialog_add_plate_number).performClick();

        AddCarActivity edit = (AddCarActivity) AppHost.nextStarted();
        assertEquals("Honda CB190R", ((TextView) edit.findViewById(R.id.vehicle_information_tv)).getText().toString());
        CarHost.tap(edit.findViewById(R.id.plant_number_layout));
        InputCarNumberActivity keyboard = (InputCarNumberActivity) AppHost.nextStarted();
        // The keyboard takes one key per tap; the final key finishes it and hands the plate back
        // to the editor's plate field.
        CarHost.keys(keyboard, "川", "A", "1", "2", "3", "4", "5", "确定");
        assertTrue(keyboard.isFinishing());
        assertEquals("川A12345", ((TextView) edit.findViewById(R.id.plant_number_tv)).getText().toString());

        CarHost.tap(edit.findViewById(R.id.right_side_title));
        assertTrue(AppHost.idleUntil(edit::isFinishing));
        // The saved car is read back by the id returned from addCar, so this checks the stored
        // record, not just the screen.
        assertEquals("川A12345", CarHost.store().get("cars", id).get("plate").getAsString());
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(list, "川A12345") != null));
    }
}
