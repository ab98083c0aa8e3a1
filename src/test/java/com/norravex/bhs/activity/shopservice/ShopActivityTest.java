/*
 * Checks the shop list for the bound car: shops load, and the second row's shop button binds
 * shop2. The binding is stored on both the car and the user, and a dialog appears whose button
 * closes the screen.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @Test
    public void listsShopsAndBindsTheChosenOneToTheCar() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class);
        intent.putExtra("card_id", ShopHost.car.get("id").getAsString());
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rw_new_list);
        // Waits for a bound second row, since its title is read next.
        assertTrue(AppHost.idleUntil(() -> rv.getChildCount() >= 2 && rv.getChildAt(1).findViewById(R.id.tv_title) != null));
        assertEquals("Eastgate Auto Care", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        ShopHost.click(rv.getChildAt(1).findViewById(R.id.tv_shop));
        // The binding is saved asynchronously, so the wait covers the stored car and the appearing
        // dialog together.
        assertTrue(AppHost.idleUntil(() -> "shop2".equals(ShopHost.car.get("shopId").getAsString())
                && !a.getSupportFragmentManager().getFragments().isEmpty()));
        // The user record gets the same shop id as the car.
        assertEquals("shop2", ShopHost.user.get("shopId").getAsString());
        List<Fragment> shown = a.getSupportFragmentManager().getFragments();
        // The dialog is the last added fragment, and its button ends the screen at once.
        ShopHost.click(((DialogFragment) shown.get(shown.size() - 1)).getDialog().findViewById(R.id.dialog_btn));
        assertTrue(a.isFinishing());
    }
}
