/*
 * Opens FriendsActivity after login and waits for the company header and the article list to fill
 * from the loaded data.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {

    @Test
    public void servicePageShowsItsCompanyAndArticles() throws Exception {
        Community.login();
        FriendsActivity page = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        TextView name = page.findViewById(R.id.company_name);
        // contentEquals compares the CharSequence from getText directly, and the wait polls
        // because the name arrives asynchronously.
        assertTrue(AppHost.idleUntil(() -> "Riders Service Centre".contentEquals(name.getText())));
        assertEquals("Official service centre", ((TextView) page.findViewById(R.id.company_desc)).getText().toString());
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        // Exactly three articles are expected in the quick adapter's data, so a list with extra or
        // missing rows fails.
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() == 3));
    }
}
