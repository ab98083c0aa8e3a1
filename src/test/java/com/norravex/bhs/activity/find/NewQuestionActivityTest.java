package com.norravex.bhs.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.ReplyBean;
import com.norravex.bhs.beans.ReplyDetailInfo;
import com.norravex.bhs.fragment.EditDialogFragment;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewQuestionActivityTest {

    @Test
    public void replyIsListedAndAdoptionPaysTheReward() throws Exception {
        AppHost.start();
        Store store = StandIn.start().store;
        String asker = AppHost.login("13800000311").getId();
        String story = QaHost.ask(asker, "Chain keeps slipping, what to check?", 30);

        String replier = AppHost.login("13800000312").getId();
        NewQuestionActivity page = open(story);
        page.findViewById(R.id.ll_comment).performClick();
        AppHost.run(100);
        EditDialogFragment dialog = (EditDialogFragment) page.getSupportFragmentManager().findFragmentByTag("test");
        EditText text = dialog.getView().findViewById(R.id.edit_text);
        // Two characters is too short, so the send is refused with a toast and nothing is posted.
        text.setText("ok");
        dialog.getView().findViewById(R.id.send).performClick();
        assertEquals("回复字数不能小于3个字", ShadowToast.getTextOfLatestToast());
        text.setText("Check the chain tension first.");
        dialog.getView().findViewById(R.id.send).performClick();
        BaseQuickAdapter<ReplyDetailInfo, ?> replies = replies(page);
        assertTrue(AppHost.idleUntil(() -> replies.getData().size() == 1));
        assertEquals("Check the chain tension first.", replies.getData().get(0).getReplyContent());

        // Logging in again with the first phone is expected to return the same user, who owns the
        // question.
        AppHost.login("13800000311");
        NewQuestionActivity own = open(story);
        BaseQuickAdapter<ReplyDetailInfo, ?> ownReplies = replies(own);
        assertTrue(AppHost.idleUntil(() -> ownReplies.getData().size() == 1));
        RecyclerView list = own.findViewById(R.id.rw_comment);
        QaHost.layout(list);
        // Header views come before replies among the list's children, so the first reply sits at
        // the child index equal to the header count.
        View adopt = list.getChildAt(ownReplies.getHeaderLayoutCount()).findViewById(R.id.img_allow_question);
        assertEquals(View.VISIBLE, adopt.getVisibility());
        adopt.performClick();
        // Confirms the dialog by its button text.
        click(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(AppHost.idleUntil(() -> store.get("questions", story).get("status").getAsInt() == 8));
        JsonObject mall = store.seed.getAsJsonObject("mall");
        int start = mall.get("initialPoints").getAsInt();
        // Both users start from the seed's initialPoints. After adoption the asker is down 30 and
        // the replier is up 30, so the reward of 30 is the whole net change on each side.
        assertEquals(start - 30, store.get("users", asker).get("points").getAsInt());
        assertEquals(start + 30, store.get("users", replier).get("points").getAsInt());
    }

    @Test
    public void onlyOthersRepliesCanBeAdoptedAndOnlyOnce() throws Exception {
        AppHost.start();
        String asker = AppHost.login("13800000313").getId();
        String story = QaHost.ask(asker, "Best chain lube for rain?", 10);
        // Posted while the asker is still logged in, so this reply is the asker's own.
        reply(story, "I add details: mostly city riding.");
        AppHost.login("13800000314");
        reply(story, "A wax-free wet lube.");

        AppHost.login("13800000313");
        NewQuestionActivity own = open(story);
        BaseQuickAdapter<ReplyDetailInfo, ?> rows = replies(own);
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() == 2));
        RecyclerView list = own.findViewById(R.id.rw_comment);
        QaHost.layout(list);
        int head = rows.getHeaderLayoutCount();
        // The asker's own reply is expected first and without the adopt button.
        assertEquals(View.GONE, list.getChildAt(head).findViewById(R.id.img_allow_question).getVisibility());
        View adopt = list.getChildAt(head + 1).findViewById(R.id.img_allow_question);
        assertEquals(View.VISIBLE, adopt.getVisibility());
        adopt.performClick();
        click(ShadowDialog.getLatestDialog(), "确定");
        // The list reloads after adoption, so the wait also requires a status name on the first
        // row. This shows the reloaded data, where the adopted reply is now first.
        assertTrue(AppHost.idleUntil(() -> rows.getData().size() == 2 && !rows.getData().get(0).getReplyStatusName().isEmpty()));
        assertEquals("A wax-free wet lube.", rows.getData().get(0).getReplyContent());
        // Laid out again so the rows bind to the reloaded data.
        QaHost.layout(list);
        assertEquals(View.VISIBLE, list.getChildAt(head).findViewById(R.id.img_best_question).getVisibility());
        assertEquals(View.GONE, list.getChildAt(head + 1).findViewById(R.id.img_allow_question).getVisibility());
        // A second adoption, of the other reply, through the API directly must come back with a
        // false status.
        BaseNewData again = RetrofitHelper.getFindApi().adoptInfo(story, rows.getData().get(1).getReplyId(), asker, 10).blockingFirst();
        assertFalse(again.isStatus());
    }

    /**
     * Posts as whoever is logged in and blocks until the reply is stored. The columnsStatus of 2
     * matches the value QaHost.ask uses.
     */
    private static void reply(String story, String text) {
        ReplyBean bean = new ReplyBean();
        bean.setStoryId(story);
        bean.setColumnsStatus(2);
        bean.setContent(text);
        RetrofitHelper.getFindApi().getReplyInfo(bean).blockingFirst();
    }

    /**
     * A visible ll_bottom is taken as the sign that the question has loaded.
     */
    private static NewQuestionActivity open(String story) {
        Intent intent = new Intent().putExtra("story_id", story).putExtra("status", 16);
        NewQuestionActivity page = Robolectric.buildActivity(NewQuestionActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> page.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE));
        return page;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<ReplyDetailInfo, ?> replies(NewQuestionActivity page) {
        return (BaseQuickAdapter<ReplyDetailInfo, ?>) ((RecyclerView) page.findViewById(R.id.rw_comment)).getAdapter();
    }

    /**
     * findViewsWithText matches text containing label, ignoring case. If nothing matches,
     * found.get(0) throws.
     */
    private static void click(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
