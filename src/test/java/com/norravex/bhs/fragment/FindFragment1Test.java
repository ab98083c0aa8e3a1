/*
 * Checks page 1 of the car-fans tab for a logged-in user. Its list must show the three seeded club
 * articles, the first titled for company 29. Tapping the first row after the headers must open
 * ReadEssayWebview1 with that article's link as share_link.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.webview.ReadEssayWebview1;
import com.norravex.bhs.model.CompanyEvents;
import com.norravex.bhs.ui.Community;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindFragment1Test {

    @Test
    public void lovingRidingPageListsTheClubArticlesAndOpensOne() throws Exception {
        Community.login();
        FindFragment1 page = CarFans.open(1, FindFragment1.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Exactly three rows are expected, so a feed that adds or drops articles fails here.
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() == 3));
        CompanyEvents first = (CompanyEvents) rows.getData().get(0);
        assertEquals("Article 1 of company 29", first.getTitle());

        // The position skips the adapter's header rows, so it points at the first article.
        Community.tapRow(list, rows.getHeaderLayoutCount());
        Intent open = Community.started(ReadEssayWebview1.class);
        assertEquals(first.getLinkUrl(), open.getStringExtra("share_link"));
    }
}
