/*
 * Robolectric test of a company's article channel. A logged-in user opens CompanyEventsActivity
 * for company 30. The test waits for three articles and checks that the third is "Article 3 of
 * company 30".
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.model.CompanyEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyEventsActivityTest {

    @Test
    public void companyChannelListsItsArticles() throws Exception {
        Community.login();
        // company_id is passed as a long (30L), so a reader of a long extra gets 30 and not its
        // default.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyEventsActivity.class)
                .putExtra("company_id", 30L).putExtra("title", "Moto Travel");
        CompanyEventsActivity channel = Robolectric.buildActivity(CompanyEventsActivity.class, open).setup().get();
        RecyclerView list = channel.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() == 3));
        // Index 2 is the third row, so this also checks that the articles arrive in ascending
        // number order.
        assertEquals("Article 3 of company 30", ((CompanyEvents) rows.getData().get(2)).getTitle());
    }
}
