/*
 * Checks the review tab of the service detail screen, opened for product prod1 at shop shop1. The
 * screen builds two fragments, and the second, an AppraiseFragment, fills its list with three
 * rows. Tapping the first child of the row at position 2 must start AppraiseActivity for the same
 * product id. ShopHost sets up what the screen reads and performs the tap.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.shopservice.AppraiseActivity;
import com.norravex.bhs.activity.shopservice.ServiceDetailActivity;
import com.norravex.bhs.activity.shopservice.ShopHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppraiseFragmentTest {

    @Test
    public void reviewTabShowsReviewsAndOpensAll() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class);
        intent.putExtra("id", "prod1");
        intent.putExtra("shopID", "shop1");
        ServiceDetailActivity a = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        // Index 1 is read only once the manager holds both fragments, since reading it earlier
        // could fail on a shorter list.
        assertTrue(AppHost.idleUntil(() -> a.getSupportFragmentManager().getFragments().size() == 2));
        AppraiseFragment f = (AppraiseFragment) a.getSupportFragmentManager().getFragments().get(1);
        assertTrue(AppHost.idleUntil(() -> f.getView() != null
                && ((RecyclerView) f.getView().findViewById(R.id.recycler)).getAdapter().getItemCount() == 3));
        RecyclerView rv = f.getView().findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, rv.getVisibility());

        // Scrolling to position 2 makes the recycler create a holder for the last of the three
        // rows. Until that holder exists, findViewHolderForAdapterPosition returns null, which the
        // next line waits out.
        rv.scrollToPosition(2);
        assertTrue(AppHost.idleUntil(() -> rv.findViewHolderForAdapterPosition(2) != null));
        ShopHost.click(((android.view.ViewGroup) rv.findViewHolderForAdapterPosition(2).itemView).getChildAt(0));
        Intent all = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(AppraiseActivity.class.getName(), all.getComponent().getClassName());
        // The all-reviews screen must get the same product id the detail screen was started with.
        assertEquals("prod1", all.getStringExtra("id"));
    }
}
