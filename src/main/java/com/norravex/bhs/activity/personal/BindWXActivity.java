/*
 * Registers this app with the WeChat SDK when the screen is set up, and sends an authorisation
 * request to the WeChat app when the button is clicked. The reply is not handled in this class.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信提醒服务: asks WeChat to authorise this app (SendAuth), so car alarms can be pushed through
 * WeChat. WeChat answers through wxapi.WXEntryActivity, which posts the code as a WXEvent.
 */
public class BindWXActivity extends NewBaseActivity {

    @BindView(R.id.bind_wx_btn)
    Button bindBtn;
    /**
     * Created and registered in initData. onClick uses it with no null check, so a click relies on
     * initData having run first.
     */
    private IWXAPI api;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_car_map_wx_tips1"));
        setMyIcbText(R.id.bind_wx_tips, "a_car_map_wx_tips2");
        bindBtn.setText(getLanguageString("a_car_map_service_tips1"));
        String appId = getString(R.string.WX_ID);
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
    }

    @OnClick(R.id.bind_wx_btn)
    @Override
    public void onClick(View v) {
        // Without the WeChat app nothing can receive the request, so a toast is shown and nothing
        // is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(getLanguageString("a_webview_tips"));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value travels with the request and comes back unchanged in WeChat's reply.
        req.state = "bind_wx";
        api.sendReq(req);
    }
}
