package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.language.NowLanguage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @Test
    public void messagesTabOpensAndSendsALoggedOutUserToLogin() throws Exception {
        MainActivity main = MainHost.launchMain();
        MainHost.selectTab(main, 2);
        View messages = MainHost.tab(main, "MessageFragment").getView();

        assertEquals(NowLanguage.getLanguageString("a_sy_tab_xx"), ((TextView) messages.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(NowLanguage.getLanguageString("a_message_index_search"), ((TextView) messages.findViewById(R.id.search_bar)).getHint().toString());
        assertEquals(NowLanguage.getLanguageString("a_message_index_system_title"), ((TextView) messages.findViewById(R.id.icb_system_title)).getText().toString());

        messages.findViewById(R.id.social_systemMessage).performClick();
        assertEquals(NewLoginActivity.class, MainHost.next().getClass());
    }
}
