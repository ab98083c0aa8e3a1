package com.norravex.bhs.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.WeChatInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay, link sharing and mini-program launch through the WeChat SDK, under the app's WX_ID.
 * Results come back through wxapi.WXEntryActivity and WXPayEntryActivity.
 */
public class WXPayUtills {

    private static final int THUMB_SIZE = 120;
    private final IWXAPI api;

    public WXPayUtills(Context context) {
        String appId = context.getString(R.string.WX_ID);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public boolean isInstallWx() {
        return api.isWXAppInstalled();
    }

    /**
     * Starts WeChat pay with the order parameters the server signed.
     */
    public void pay(WeChatInfo info) {
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        api.sendReq(req);
    }

    /**
     * Shares a web link; scene 1 posts to Moments, any other value sends to a chat. The thumbnail
     * may be null and is scaled down before use.
     */
    public void shareWxUrl(String url, String title, Bitmap thumb, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Opens the released mini program userName at path (its home page when path is empty).
     */
    public void goToWechatApplet(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Opens the partner mini program with the login query the partner's token call built. That
     * program's id is not part of this source, so no request goes out; the attempt is logged.
     */
    public void goToWechatApplet(String query) {
        Utils.log("partner mini program id missing, query=" + query, 119);
    }
}
