package com.norravex.bhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    /**
     * onEvent fills this list on the event bus. The test registers only after launchMain, so only
     * events from the login onward are recorded.
     */
    private final List<String> tags = new ArrayList<>();

    @Subscribe
    public void onEvent(BaseEvent e) {
        tags.add(e.getTag());
    }

    @After
    public void tearDown() {
        // Unregistering keeps the default bus from holding this test instance into later tests.
        EventBus.getDefault().unregister(this);
        MainHost.finish();
    }

    @Test
    public void afterLoginTheBoundServiceSignsInToPartnerShopAndImAndAnnouncesIt() throws Exception {
        JsonObject u = MainHost.account("13800000011", "secret11", "Rider Eleven");
        MainHost.launchMain();
        EventBus.getDefault().register(this);
        // Both tokens are cleared so the checks below can only pass with values fetched during
        // this login.
        ConstantUrl.fchToken = "";
        ConstantUrl.newShopToken = "";

        MainHost.login("13800000011", "secret11");
        // idleUntil gives up after about 10 s and returns false, which fails the test.
        assertTrue(AppHost.idleUntil(() -> tags.contains("ImLoginedTag")));

        String id = u.get("id").getAsString();
        assertEquals(id, StandIn.start().store.userIdOf("partner", ConstantUrl.fchToken));
        assertEquals(id, StandIn.start().store.userIdOf("shop", ConstantUrl.newShopToken));
        assertEquals(id, StandIn.start().store.userIdOf("im", AichebaoApplication.getInstance().getToken()));
        assertEquals("Rider Eleven", AichebaoApplication.getLoginUser().getNickName());
        // MainActivity answers the event by signing the IM account in to the message service
        assertTrue(AppHost.idleUntil(() -> UserManager.getInstance().getMIMCUser() != null
                && UserManager.getInstance().getMIMCUser().isOnline()));
        assertEquals(AichebaoApplication.getLoginUser().getUserImAccount(), UserManager.getInstance().getMIMCUser().getAppAccount());
    }
}
