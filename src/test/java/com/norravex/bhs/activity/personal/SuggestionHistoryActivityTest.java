/*
 * Checks the suggestion history screen. It shows its empty view when the user has sent nothing.
 * After two suggestions are posted through the find API, a freshly built screen lists both with
 * the newest first and hides the empty view.
 */
package com.norravex.bhs.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.StoryParms;
import com.norravex.bhs.beans.SuggestionBean;
import com.norravex.bhs.network.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuggestionHistoryActivityTest {

    @Test
    public void suggestionsSentToTheServiceAreListedNewestFirst() {
        AppHost.start();
        AppHost.login("13800000361");
        SuggestionHistoryActivity empty = Robolectric.buildActivity(SuggestionHistoryActivity.class).setup().get();
        // A new user has no suggestions, so only the empty view should appear.
        assertTrue(AppHost.idleUntil(() -> empty.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));

        for (String text : new String[]{"Add a dark theme.", "Show fuel prices on the map."}) {
            StoryParms p = new StoryParms();
            // Column status 4 is the value these requests send; the history screen must list what
            // is posted with it.
            p.setColumnsStatus(4);
            p.setContent(text);
            RetrofitHelper.getFindApi().toQuestionsApi(p).blockingFirst();
        }
        // A new screen instance is built so the list is fetched again after the posts.
        SuggestionHistoryActivity page = Robolectric.buildActivity(SuggestionHistoryActivity.class).setup().get();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<SuggestionBean.DataBean, ?> rows = (BaseQuickAdapter<SuggestionBean.DataBean, ?>)
                ((RecyclerView) page.findViewById(R.id.rw_base)).getAdapter();
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() == 2));
        // "Show fuel prices on the map." was posted second, so newest-first puts it at index 0.
        assertEquals("Show fuel prices on the map.", rows.getData().get(0).getContent());
        assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());
    }
}
