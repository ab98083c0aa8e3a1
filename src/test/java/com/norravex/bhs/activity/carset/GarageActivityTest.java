/*
 * Adds car c3 with plate 粤B54321, opens the garage list and taps that car. The detail screen must
 * show its type, plate, VIN and engine number, with the add-shop link showing and the more-details
 * link hidden. The edit button then opens AddCarNewActivity with the same car as its "data" extra
 * and the plate split into province and the rest.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarNewListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GarageActivityTest {

    @Test
    public void showsTheTappedCarAndOpensItForEditing() throws Exception {
        CarHost.startLoggedIn();
        String id = CarHost.addCar("c3", "粤B54321");
        GarageListActivity garage = Robolectric.buildActivity(GarageListActivity.class).setup().get();
        // The garage list loads after a request, so the plate is awaited before rows are read.
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(garage, "粤B54321") != null));
        RecyclerView rows = garage.findViewById(R.id.recycler_view);
        // The added car is the only one, so it sits at position 0.
        CarHost.tap(rows.getLayoutManager().findViewByPosition(0));

        GarageActivity car = (GarageActivity) AppHost.nextStarted();
        assertEquals("Q5L 2.0T Elite", ((TextView) car.findViewById(R.id.tv_vehicle_type)).getText().toString());
        assertEquals("粤B54321", ((TextView) car.findViewById(R.id.tv_plant_number)).getText().toString());
        assertEquals("LSVAA2BR1DN123456", ((TextView) car.findViewById(R.id.tv_vin_number)).getText().toString());
        assertEquals("ENG123456", ((TextView) car.findViewById(R.id.tv_engine_number)).getText().toString());
        // no shop yet: the add-shop link shows; no device: the product link instead of more details
        assertEquals(View.VISIBLE, car.findViewById(R.id.tv_binding_shop).getVisibility());
        assertEquals(View.GONE, car.findViewById(R.id.tv_more_car_info).getVisibility());

        CarHost.tap(car.findViewById(R.id.btn_edit));
        // The tapped edit button's activity is taken as AddCarNewActivity; a different class would
        // fail the cast.
        AddCarNewActivity edit = (AddCarNewActivity) AppHost.nextStarted();
        assertEquals(id, ((CarNewListBean) edit.getIntent().getSerializableExtra("data")).getId());
        // "粤B54321" splits into the province "粤", shown on its own, and "B54321" in the number
        // field.
        assertEquals("B54321", ((TextView) edit.findViewById(R.id.ed_car_number)).getText().toString());
        assertEquals("粤", ((TextView) edit.findViewById(R.id.tv_province)).getText().toString());
    }
}
