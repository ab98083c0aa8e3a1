/*
 * Checks that the review screen for product prod1 loads both stored reviews, and that tapping the
 * fifth filter tab narrows the list to the single poor review. The tab's label and the list are
 * filled asynchronously, so each step waits with AppHost.idleUntil.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppraiseActivityTest {

    @Test
    public void showsReviewsAndFiltersThePoorOnes() {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppraiseActivity.class);
        intent.putExtra("id", "prod1");
        AppraiseActivity a = Robolectric.buildActivity(AppraiseActivity.class, intent).setup().get();
        RecyclerView tabs = a.findViewById(R.id.recycler_view_title);
        RecyclerView list = a.findViewById(R.id.recycler_view_content);
        BaseQuickAdapter<?, ?> reviews = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Two reviews exist for prod1 before any filter is applied.
        assertTrue(AppHost.idleUntil(() -> reviews.getData().size() == 2));
        // Tab index 4 shows its count, 1, once loaded; waiting for that text also ensures the tab
        // row is bound before it is clicked.
        assertTrue(AppHost.idleUntil(() -> ((TextView) tabs.getChildAt(4).findViewById(R.id.checkbox)).getText().toString().contains("1")));

        ShopHost.click(tabs.getChildAt(4).findViewById(R.id.checkbox));
        // Waits for both the filtered data and a bound view holder, since the text check reads the
        // row view.
        assertTrue(AppHost.idleUntil(() -> reviews.getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("Had to wait an hour", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
    }
}
