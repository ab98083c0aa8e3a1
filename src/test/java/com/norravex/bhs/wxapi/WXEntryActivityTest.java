/*
 * Checks that the WeChat login callback activity turns a successful SendAuth answer into a WXEvent
 * carrying the code on the default EventBus, and that it then finishes.
 */
package com.norravex.bhs.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.event.WXEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final List<Object> posted = new ArrayList<>();

    /**
     * EventBus delivers on the posting thread by default, so the event is already in the list when
     * onResp returns.
     */
    @Subscribe
    public void login(WXEvent event) {
        posted.add(event);
    }

    @Test
    public void loginAnswerPostsTheCodeAndCloses() {
        AppHost.start();
        EventBus.getDefault().register(this);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-17";
        entry.onResp(resp);
        // Unregistered right after onResp so this object does not stay on the shared default bus
        // for later tests.
        EventBus.getDefault().unregister(this);
        assertEquals("wx-code-17", ((WXEvent) posted.get(0)).getCode());
        // The activity has to close itself after handling the answer.
        assertTrue(entry.isFinishing());
    }
}
