/*
 * Receives WeChat payment results and turns them into a WXPayEvent on the default EventBus.
 * onCreate builds the SDK handle from the WX_ID string and passes the launching intent, which
 * calls back into onResp with the outcome.
 */
package com.norravex.bhs.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.norravex.bhs.R;
import com.norravex.bhs.event.WXPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, getString(R.string.WX_ID));
        // The return value of handleIntent is not checked here, so the activity stays open when
        // nothing is dispatched.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Each of the four listed codes posts one event and finishes; any other code posts nothing
        // and leaves the activity open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:// 拒绝授权
                EventBus.getDefault().post(new WXPayEvent(false, "wx_filed"));
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:// 不支持
                EventBus.getDefault().post(new WXPayEvent(false, "wx_filed"));
                finish();
                break;
            // A user cancel posts true with the same string as the failures, so listeners tell it
            // apart only by the flag.
            case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                EventBus.getDefault().post(new WXPayEvent(true, "wx_filed"));
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                EventBus.getDefault().post(new WXPayEvent(true, "wx_pay"));
                finish();
                break;

        }
    }

}
