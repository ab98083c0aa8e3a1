/*
 * Holds two garage-list tests. The first adds two cars and tries to make the second, which has no
 * shop, the default: a toast refuses it and the default stays on the first. It then deletes that
 * car through the long-press dialog and checks it is gone from the list, the store and the user's
 * cars. The second opens the list in choose mode and expects the tapped car on the EventBus,
 * tagged "chooseCar", with the screen closing.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarNewListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GarageListActivityTest {

    @Test
    public void deletesACarAfterConfirmingAndRefusesDefaultForACarWithoutShop() {
        // The returned user object is read again after the taps to check that the default car did
        // not change.
        JsonObject user = CarHost.startLoggedIn();
        String first = CarHost.addCar("c1", "川A12345");
        String second = CarHost.addCar("c8", "川C24680");
        GarageListActivity garage = Robolectric.buildActivity(GarageListActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(garage, "川C24680") != null));
        // The first car's type label must be on screen as well, not only the second plate.
        assertNotNull(CarHost.findText(garage, "AudiA4L 2.0T Comfort"));

        RecyclerView rows = garage.findViewById(R.id.recycler_view);
        // Position 1 is the second car, c8, added without a shop.
        View row = rows.getLayoutManager().findViewByPosition(1);
        CarHost.tap(row.findViewById(R.id.layout_cb));
        assertEquals("不支持切换未绑店车为默认车", ShadowToast.getTextOfLatestToast());
        // After the refusal the default is still the first car's id.
        assertEquals(first, user.get("defaultVehicleId").getAsString());

        row.performLongClick();
        // The dialog appears after the long press, so posted work is run for 100 ms before looking
        // for it.
        AppHost.run(100);
        Dialog dialog = CarHost.dialog(garage);
        assertNotNull(CarHost.findText(dialog.getWindow().getDecorView(), "是否删除车辆？"));
        // The right dialog button confirms the delete.
        dialog.findViewById(R.id.dialog_tv_right).performClick();
        // The list reloads after the delete, so the removed plate's absence and the kept plate's
        // presence are awaited together.
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(garage, "川C24680") == null && CarHost.findText(garage, "川A12345") != null));
        assertNull(CarHost.store().get("cars", second));
        // One car is left for the user.
        assertEquals(1, CarHost.cars(user).size());
    }

    public static class Chosen {
        CarNewListBean car;

        @Subscribe
        public void on(CarNewListBean c) {
            car = c;
        }
    }

    @Test
    public void chooseModeHandsTheTappedCarBack() {
        CarHost.startLoggedIn();
        String id = CarHost.addCar("c4", "川B67890");
        // as the web page's JsObject opens it to pick a vehicle
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarageListActivity.class).putExtra("chooseVehicle", "chooseVehicle");
        GarageListActivity garage = Robolectric.buildActivity(GarageListActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(garage, "川B67890") != null));
        Chosen chosen = new Chosen();
        // Delivery is on the posting thread by default, so registering only around the tap still
        // catches the posted car.
        EventBus.getDefault().register(chosen);
        RecyclerView rows = garage.findViewById(R.id.recycler_view);
        CarHost.tap(rows.getLayoutManager().findViewByPosition(0));
        EventBus.getDefault().unregister(chosen);
        assertEquals(id, chosen.car.getId());
        // The tag "chooseCar" marks the car as coming from this choose mode.
        assertEquals("chooseCar", chosen.car.getTag());
        assertTrue(garage.isFinishing());
    }
}
