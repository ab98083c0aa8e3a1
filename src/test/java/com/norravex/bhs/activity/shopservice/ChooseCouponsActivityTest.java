/*
 * Checks coupon exchange for product prod1: on the second tab two coupons load. Redeeming the
 * first one through the confirm dialog records a follow of cp1 for the user.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
public class ChooseCouponsActivityTest {

    @Test
    public void exchangesAConvertibleCoupon() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCouponsActivity.class);
        intent.putExtra("data", "prod1");
        ChooseCouponsActivity a = Robolectric.buildActivity(ChooseCouponsActivity.class, intent).setup().get();
        // Lets the first load finish before switching tabs.
        AppHost.run(300);
        ShopHost.click(a.findViewById(R.id.mydiscount_btn2));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The adapter, the count and a laid-out child are all needed before the first row's button
        // can be clicked.
        assertTrue(AppHost.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0));

        ShopHost.click(rv.getChildAt(0).findViewById(R.id.item_redeem_now));
        List<Fragment> shown = a.getSupportFragmentManager().getFragments();
        // The confirm button sits in the last added dialog fragment.
        ShopHost.click(((DialogFragment) shown.get(shown.size() - 1)).getDialog().findViewById(R.id.dialog_confirm));
        // The follow is saved asynchronously after confirming.
        assertTrue(AppHost.idleUntil(() -> !ShopHost.mine("couponFollows").isEmpty()));
        assertEquals("cp1", ShopHost.mine("couponFollows").get(0).get("couponId").getAsString());
    }
}
