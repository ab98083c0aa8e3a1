/*
 * Opens consultation c2, waits for its article title to load, opens the comment dialog from the
 * first child of comment_like, and sends a reply. It then waits until the reply shows up in the
 * consultation's reply list.
 */
package com.norravex.bhs.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.ReplyDetailInfo;
import com.norravex.bhs.fragment.EditDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewConsulationActivityTest {

    @Test
    public void consultationShowsItsArticleAndTakesAComment() throws Exception {
        AppHost.start();
        AppHost.login("13800000391");
        NewConsulationActivity page = Robolectric.buildActivity(NewConsulationActivity.class,
                new Intent().putExtra("story_id", "c2")).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        assertTrue(AppHost.idleUntil(() -> "When to change brake pads".equals(title.getText().toString())));

        ((ViewGroup) page.findViewById(R.id.comment_like)).getChildAt(0).performClick();
        // A fragment transaction commits asynchronously, so pending work runs first. Otherwise
        // findFragmentByTag would return null.
        AppHost.run(100);
        // The dialog is looked up by the tag "test" it is shown under.
        EditDialogFragment dialog = (EditDialogFragment) page.getSupportFragmentManager().findFragmentByTag("test");
        ((EditText) dialog.getView().findViewById(R.id.edit_text)).setText("Mine lasted 30000 km.");
        dialog.getView().findViewById(R.id.send).performClick();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ReplyDetailInfo, ?> replies = (BaseQuickAdapter<ReplyDetailInfo, ?>)
                ((RecyclerView) page.findViewById(R.id.rv_consulation)).getAdapter();
        // The reply is posted asynchronously, so the list is polled until it holds exactly the new
        // reply.
        assertTrue(AppHost.idleUntil(() -> replies.getData().size() == 1));
        assertEquals("Mine lasted 30000 km.", replies.getData().get(0).getReplyContent());
    }
}
