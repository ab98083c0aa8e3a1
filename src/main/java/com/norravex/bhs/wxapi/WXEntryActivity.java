/*
 * Receives login, share and mini-program results from the WeChat SDK and closes once each is
 * handled. onCreate builds the SDK handle from the WX_ID string and hands it the launching intent,
 * which calls back into onResp. A successful login posts the returned auth code as a WXEvent on
 * the default EventBus, throttled by the time field. Cancelled or denied shares show a toast.
 */
package com.norravex.bhs.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.event.WXEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    // 在Activity onCreate 方法中 等待微信回调
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.WX_ID));
        Log.e("kkk","WXEntryActivity:启动");
        try {
            // handleIntent returns false when the intent is not something it can dispatch, so the
            // activity finishes instead of staying open as a blank screen.
            if (!api.handleIntent(this.getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These two values are compared with resp.getType() to tell login results from share results.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    /**
     * Time of the last posted login code; it starts at 0, so the first successful login in an
     * instance always posts.
     */
    private long time;

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝授权
                if (resp.getType() == RETURN_MSG_TYPE_SHARE) {
                    ToastUtils.show("分享已取消");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户点击取消并返回
                if (resp.getType() == RETURN_MSG_TYPE_SHARE) {
                    ToastUtils.show("分享已取消");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK://用户同意
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // A success arriving within 2000 ms of the last posted code is dropped,
                        // e.g. a second response 1500 ms later sends no event but still finishes.
                        if (System.currentTimeMillis() - time > 2000) {
                            time = System.currentTimeMillis();
                            //拿到了微信返回的code
                            String code = ((SendAuth.Resp) resp).code;
                            EventBus.getDefault().post(new WXEvent(code));
                        }
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        ToastUtils.show("分享结束");
                        finish();
                        break;
                    // Success with any other type does not finish here; the mini-program check
                    // below handles that case.
                    default:
                        break;
                }
                break;
            // Every other error code closes the activity without a toast or event.
            default:
                finish();
                break;
        }
        //小程序回调
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;
            finish();
        }
    }

}
