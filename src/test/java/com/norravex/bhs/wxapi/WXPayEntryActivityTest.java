/*
 * Feeds two failed WeChat pay answers, a user cancel and an auth denial, to two separate payment
 * callback activities. It checks the WXPayEvents they post on the default EventBus and that both
 * activities finish.
 */
package com.norravex.bhs.wxapi;

import static org.junit.Assert.assertTrue;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.event.WXPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private final List<Object> posted = new ArrayList<>();

    /**
     * Called synchronously on the posting thread, so events land in the list in the order onResp
     * was called.
     */
    @Subscribe
    public void pay(WXPayEvent event) {
        posted.add(event);
    }

    @Test
    public void payAnswersPostTheirStatus() {
        AppHost.start();
        EventBus.getDefault().register(this);
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // One PayResp is reused; each onResp runs before errCode is changed, so each activity sees
        // its own code.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(resp);
        WXPayEntryActivity denied = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        denied.onResp(resp);
        EventBus.getDefault().unregister(this);
        WXPayEvent first = (WXPayEvent) posted.get(0), second = (WXPayEvent) posted.get(1);
        // A cancel is expected to report success true with status wx_filed, while a denial reports
        // false with the same status.
        assertTrue(first.isSuccess() && "wx_filed".equals(first.getStatus()));
        assertTrue(!second.isSuccess() && "wx_filed".equals(second.getStatus()));
        assertTrue(cancelled.isFinishing() && denied.isFinishing());
    }
}
