package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.model.CompanyEvents;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyDetailActivityTest {

    @Test
    public void openACompanyFromTheListFollowItAndSeeItsArticles() throws Exception {
        Community.login();
        CompanyListsActivity companies = Robolectric.buildActivity(CompanyListsActivity.class).setup().get();
        RecyclerView list = companies.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() == 5));
        // tapRow counts header rows, so 1 + 2 means one header followed by the third company,
        // whose id is 29.
        Community.tapRow(list, 1 + 2);
        Intent open = Community.started(CompanyDetailActivity.class);
        // The default of 0 makes a missing company_id extra fail the check.
        assertEquals(29L, open.getLongExtra("company_id", 0));

        // The detail screen is built from the captured intent, so it gets exactly the extras the
        // list screen sent.
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class, open).setup().get();
        RecyclerView page = detail.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> articles = (BaseQuickAdapter<?, ?>) page.getAdapter();
        // The articles load asynchronously; three are expected, with "Article 1 of company 29"
        // first.
        assertTrue(AppHost.idleUntil(() -> articles.getData().size() == 3));
        assertEquals("Article 1 of company 29", ((CompanyEvents) articles.getData().get(0)).getTitle());
        // company_name is looked up inside the RecyclerView, not the activity, because it is part
        // of a row of the list.
        TextView name = page.findViewById(R.id.company_name);
        assertNotNull(name);
        assertEquals("Love Riding", name.getText().toString());

        detail.findViewById(R.id.btn_follow).performClick();
        // The test waits for this literal toast text after the follow request.
        assertTrue(AppHost.idleUntil(() -> "关注成功".equals(Community.lastToast())));
        String me = String.valueOf(AichebaoApplication.getLoginUser().getUserId());
        // The follow is stored under "companyFollows", keyed by the user's id, ">" and 29.
        assertNotNull(StandIn.start().store.get("companyFollows", me + ">29"));
    }
}
