package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.activity.webview.ReadEssayWebview1;
import com.norravex.bhs.adapter.MerchantsAdapter;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.ui.ImSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so no main screen from one test is
        // carried into the next.
        MainHost.finish();
    }

    @Test
    public void messagesTabOpensAndSendsALoggedOutUserToLogin() throws Exception {
        MainActivity main = MainHost.launchMain();
        // Position 2 holds the messages tab only while the community tab is hidden; the second
        // test shows that tab, so there the same fragment sits at index 3.
        MainHost.selectTab(main, 2);
        View messages = MainHost.tab(main, "MessageFragment").getView();

        assertEquals(NowLanguage.getLanguageString("a_sy_tab_xx"), ((TextView) messages.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(NowLanguage.getLanguageString("a_message_index_search"), ((TextView) messages.findViewById(R.id.search_bar)).getHint().toString());
        assertEquals(NowLanguage.getLanguageString("a_message_index_system_title"), ((TextView) messages.findViewById(R.id.icb_system_title)).getText().toString());

        messages.findViewById(R.id.social_systemMessage).performClick();
        // With no login, the tap leads to NewLoginActivity.
        assertEquals(NewLoginActivity.class, MainHost.next().getClass());
    }

    @Test
    public void messagesTabShowsTheChatsTheUserHadAndTheCompaniesNewArticles() throws Exception {
        ImSession.start();
        JsonObject me = ImSession.account("13800000101", "Rider One");
        JsonObject other = ImSession.account("13800000102", "Rider Two");
        JsonObject chat = new JsonObject();
        // The chat record's id joins the two account ids with ">", and "n" is set to 1, so the
        // chat list has one conversation with the second rider to show.
        chat.addProperty("id", ImSession.id(me) + ">" + ImSession.id(other));
        chat.addProperty("n", 1);
        chat.addProperty("time", System.currentTimeMillis());
        StandIn.start().store.add("chatcounts", chat);
        // Must be set before the login below so that the main screen it opens has the extra tab.
        SpCarset.setShowCheyou(RuntimeEnvironment.getApplication(), true);
        MainActivity main = ImSession.logIn(me);
        MainHost.selectTab(main, 3); // the community tab comes second when shown
        View messages = MainHost.tab(main, "MessageFragment").getView();
        RecyclerView chats = messages.findViewById(R.id.recyclerView);
        RecyclerView merchants = messages.findViewById(R.id.merchantsRecyclerView);
        // Both lists load asynchronously, so the test waits until each adapter has at least one
        // item; the assertion fails if either one stays empty.
        assertTrue(AppHost.idleUntil(() -> chats.getAdapter().getItemCount() > 0 && merchants.getAdapter().getItemCount() > 0));

        // The width is fixed at 1080 and the height is capped at 20000, so every bound chat row
        // gets a view that texts can then read.
        chats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        chats.layout(0, 0, 1080, chats.getMeasuredHeight());
        assertTrue(ImSession.texts(chats).contains("Rider Two"));
        MerchantsAdapter feed = (MerchantsAdapter) merchants.getAdapter();
        // The feed is expected to hold exactly two entries, with "Article 3 of company 1" first
        // and status "0" before it is opened.
        assertEquals(2, feed.getData().size());
        assertEquals("Article 3 of company 1", feed.getData().get(0).getCompanyEvents().getTitle());
        assertEquals("0", feed.getData().get(0).getStatus());

        MainHost.clickItem(merchants, 0);
        merchants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentLayout).performClick();
        assertEquals(ReadEssayWebview1.class, MainHost.next().getClass());
        assertTrue(AppHost.idleUntil(() -> "1".equals(feed.getData().get(0).getStatus())));
        // The read is stored under "companyEventReads", keyed by the user's id, ">" and 103.
        assertNotNull(StandIn.start().store.get("companyEventReads", ImSession.id(me) + ">103"));
    }
}
